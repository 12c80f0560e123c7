/*
 * Holds the news screen's RecyclerView and two spinners; NewsFragment drives the list and the
 * filter spinner, and the constructor only hands the root view to the base class.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News;

import ZenleNix.View.ViewPattern;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.BindView;

import com.belvarel.addons.mods.minecraftpe.R;

public class NewsView extends ViewPattern {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spCategory)
    Spinner spCategory;
    @BindView(R.id.spFilter)
    Spinner spFilter;
    public NewsView(View view) {
        super(view);

    }
}
