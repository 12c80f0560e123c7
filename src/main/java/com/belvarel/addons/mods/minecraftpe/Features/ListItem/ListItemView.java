/*
 * Groups the views of the item list screen: the category and filter spinners, the RecyclerView and
 * the swipe-to-refresh layout, all filled by the annotated bindings.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ListItem;

import ZenleNix.View.ViewPattern;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.BindView;

import com.belvarel.addons.mods.minecraftpe.R;

public class ListItemView extends ViewPattern {
    @BindView(R.id.spCategory)
    Spinner spCategory;
    @BindView(R.id.spFilter)
    Spinner spFilter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public ListItemView(View view) {
        super(view);
    }
}
