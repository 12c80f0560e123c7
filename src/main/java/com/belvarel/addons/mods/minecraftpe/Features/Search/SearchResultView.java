/*
 * Holds the search screen's category and filter spinners, result count text, result list and
 * progress bar; SearchResultView_ViewBinding fills these package-private fields by id from a
 * source view.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Search;

import ZenleNix.View.ViewPattern;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.belvarel.addons.mods.minecraftpe.R;

public class SearchResultView extends ViewPattern {
    @BindView(R.id.spCategory)
    Spinner spCategory;

    @BindView(R.id.spFilter)
    Spinner spFilter;

    @BindView(R.id.txtResultCount)
    TextView txtResultCount;

    @BindView(R.id.rcSearchResult)
    RecyclerView rcSearchResult;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    public SearchResultView(View entityView) {

        super(entityView);
    }
}
