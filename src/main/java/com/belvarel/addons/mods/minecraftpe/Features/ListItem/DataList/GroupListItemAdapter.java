/*
 * Feeds a RecyclerView with GroupItem rows plus progress rows, and asks for more data as the user
 * scrolls near the end. A null entry in the list becomes a progress-bar row, and any other entry
 * inflates the group layout. The constructor attaches a scroll listener that fires
 * OnLoadMoreListener once and then holds a loading flag. The caller must call setLoaded after new
 * rows arrive, or no further load is requested. setDataSource and ClearDataSource change the list
 * and notify the RecyclerView so it redraws.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ListItem.DataList;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.GroupRecycler.GroupItem;
import ZenleNix.View.GroupRecycler.GroupOnItemClickListener;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvarel.addons.mods.minecraftpe.R;

import java.util.ArrayList;
import java.util.List;

public class GroupListItemAdapter extends RecyclerView.Adapter {
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    public GroupOnItemClickListener groupOnItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from the moment a load is requested until setLoaded is called; while it is true,
     * scrolling requests nothing more.
     */
    private boolean loading;
    private int lastVisibleItem, totalItemCount;
    /**
     * Number of rows before the end at which a load is requested; see the worked example in
     * onScrolled.
     */
    private int visibleThreshold = 5;
    private Context mContext;

    private List<GroupItem> groupItems;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setGroupOnItemClickListener(GroupOnItemClickListener onItemClickListener) {
        this.groupOnItemClickListener = onItemClickListener;
    }

    public ArrayList<Object> getDataSource() {
        return ArrayConvert.toObjectArray(groupItems);
    }

    /**
     * Removes entries from the front of the list one by one, then sends a single range-removed
     * notice for positions 0 to size-1. An empty list returns early and sends no notice.
     */
    public void ClearDataSource() {

        if (groupItems.size() == 0)
            return;

        int size = groupItems.size();

        if (size > 0) {

            for (int i = 0; i < size; i++) {
                groupItems.remove(0);
            }
            this.notifyItemRangeRemoved(0, size);
        }
    }

    public GroupListItemAdapter(Context context, ArrayList<GroupItem> listItems, RecyclerView recyclerView) {
        groupItems = listItems;
        mContext = context;
        // The listener is attached only when a LinearLayoutManager is already set on the
        // RecyclerView at construction; with any other layout manager, load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // With 20 items and the last visible row at position 15, 20 <= 15 + 5 holds,
                    // so a load fires; at position 14, 20 <= 19 fails. The flag is set even when
                    // no listener exists, so loading stays blocked until setLoaded.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the progress row.
        return groupItems.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_list_items, parent, false);
            viewHolder = new GroupListItemHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false);
            viewHolder = new ProgressViewHolder(view);

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Replaces the list with whatever ArrayConvert.toArrayList returns and redraws every row.
     */
    public void setDataSource(ArrayList<Object> newListItem) {
        groupItems = ArrayConvert.toArrayList(newListItem);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groupItems.size();
    }

    public void setLoaded() {
        loading = false;

    }
}
