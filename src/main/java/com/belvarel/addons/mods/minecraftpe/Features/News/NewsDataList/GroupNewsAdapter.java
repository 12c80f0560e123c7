/*
 * Renders groups of news, each as a row with a header title and a nested vertical list. For each
 * bound group it builds a new SingleNewsAdapter from the GroupItem's single items. Clicks in the
 * inner list are forwarded to groupOnItemClickListener as a pair of group position and child
 * position.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News.NewsDataList;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.GroupRecycler.GroupAdapter;
import ZenleNix.View.GroupRecycler.GroupItem;
import ZenleNix.View.RecyclerItemClickListener;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvarel.addons.mods.minecraftpe.R;

import java.util.ArrayList;
import java.util.List;

public class GroupNewsAdapter extends GroupAdapter {

    public GroupNewsAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_items_news, parent, false);
        NewsGroupHolder groupHolder = new NewsGroupHolder(view);
        return groupHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewsGroupHolder newsGroupHolder = (NewsGroupHolder) holder;
        // Copies the data source into a list on every bind, and every element must be a GroupItem.
        List<Object> items = ArrayConvert.toArrayList(getDataSource());
        ArrayList<Object> singleItems = ((GroupItem) items.get(position)).getListSingleItem();

        final SingleNewsAdapter singleNewsAdapter = new SingleNewsAdapter(getContext(), singleItems);
        // position is captured as final. Tapping the third news item in group 1 calls
        // OnGroupItemClick(1, 2), using the position the group had when it was bound.
        singleNewsAdapter.setItemClickListener(new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int childPosition) {
                // The listener is checked at click time, so a listener set after binding is still
                // called.
                if (groupOnItemClickListener != null) {
                    groupOnItemClickListener.OnGroupItemClick(position, childPosition);
                }
            }
        });

        newsGroupHolder.title.setText(((GroupItem) items.get(position)).getHeaderTitle());
        newsGroupHolder.recyclerView.setAdapter(singleNewsAdapter);
        newsGroupHolder.recyclerView.setHasFixedSize(true);
        newsGroupHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        newsGroupHolder.recyclerView.setNestedScrollingEnabled(false);
    }
}
