/*
 * Renders one group's news items as rows that show a title and a thumbnail. A row click is
 * reported to onItemClickListener with the position the row had when it was bound.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News.NewsDataList;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.GroupRecycler.SingleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvarel.addons.mods.minecraftpe.Network.Models.NewsItem;
import com.belvarel.addons.mods.minecraftpe.R;

import java.util.ArrayList;
import java.util.List;

public class SingleNewsAdapter extends SingleAdapter {

    public SingleNewsAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_news_item, parent, false);
        NewsViewHolder viewHolder = new NewsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        // A listener is attached only when one is set at bind time. A recycled row bound while no
        // listener is set keeps whatever click listener it had before.
        if (onItemClickListener != null) {
            newsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }

        // Every element of the data source must be a NewsItem, or the casts below throw
        // ClassCastException.
        List<Object> listSingleNewsItems = ArrayConvert.toArrayList(getDataSource());

        newsViewHolder.news_title.setText(((NewsItem) listSingleNewsItems.get(position)).getNewsTitle());
        newsViewHolder.setItemImage(getContext(), ((NewsItem) listSingleNewsItems.get(position)).getNewsThumbUrl());
    }

}
