/*
 * Holds one news group row, made of a title and an inner RecyclerView that gets a vertical divider
 * between its items.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News.NewsDataList;

import ZenleNix.View.ViewHolderPattern;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvarel.addons.mods.minecraftpe.R;

public class NewsGroupHolder extends ViewHolderPattern {
    @BindView(R.id.groupTitle)
public TextView title;
@BindView(R.id.groupRecyclerView)
public RecyclerView recyclerView;

public NewsGroupHolder(View itemView) {
        super(itemView);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(itemView.getContext(),
        DividerItemDecoration.VERTICAL);
        // recyclerView is read right after super returns, so the binding must already have set it
        // by this point.
        recyclerView.addItemDecoration(dividerItemDecoration);
        }
        }
