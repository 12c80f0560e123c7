/*
 * Shows Item rows, plus a progress row for each null entry, and handles favourites and load-more.
 * When a row is bound, its holder gets the image, name, author, category, version, download count
 * and favourite star from the item. Clicks on the row or the star are routed back through this
 * adapter. Scrolling near the end fires OnLoadMoreListener and sets loading until setLoaded is
 * called, and binding the last position calls AdapterLoadListener.onLoadFinish. Favourites are
 * read through Utils.checkFavorite and written through SharedPreference, and toggling one redraws
 * the whole list.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ListItem.DataList;

import ZenleNix.Listener.AdapterOnItemClick;
import ZenleNix.Utilities.ArrayConvert;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvarel.addons.mods.minecraftpe.Features.ListItem.AdapterLoadListener;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Utils.SharedPreference;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;

import java.util.ArrayList;

public class SingleListItemAdapter extends RecyclerView.Adapter {
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    public AdapterOnItemClick onItemClickListener;
    /**
     * Public, so callers can change it directly as well as through setLoaded; while it is true, no
     * further load is requested.
     */
    public boolean loading;
    Context mContext;
    SharedPreference sharedPreference = new SharedPreference();
    AdapterLoadListener adapterLoadListener;
    private OnLoadMoreListener onLoadMoreListener;
    private int lastVisibleItem, totalItemCount;
    private int visibleThreshold = 5;
    ArrayList<Item> listItems;

    public SingleListItemAdapter(Context context, ArrayList<Item> listItems, RecyclerView recyclerView) {
        this.listItems = listItems;
        mContext = context;
        // Only a LinearLayoutManager set before construction gets the scroll listener; with any
        // other layout, load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With 30 items and the last visible row at position 24, 30 <= 29 fails and
                    // nothing fires; at position 25, 30 <= 30 holds and a load is requested.
                    // loading is set to true even when no listener exists.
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

    public void setOnItemClickListener(AdapterOnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setAdapterLoadListener(AdapterLoadListener adapterLoadListener) {
        this.adapterLoadListener = adapterLoadListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * The scroll listener overwrites lastVisibleItem and totalItemCount before reading them, so
     * only the reset of visibleThreshold lasts past the next scroll.
     */
    public void resetLoadMoreIndex() {
        lastVisibleItem = 10;
        visibleThreshold = 5;
        totalItemCount = 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry yields the progress row.
        return listItems.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_list_item, parent, false);
            holder = new ListItemViewHolder(view, mContext);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false);
            holder = new ProgressViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // adapterLoadListener is called without a null check, so it must be set before the last
        // row is bound.
        if (position == listItems.size() - 1)
            adapterLoadListener.onLoadFinish();
        if (holder instanceof ListItemViewHolder) {
            final ListItemViewHolder singleViewHolder = (ListItemViewHolder) holder;
            // The click listener keeps the position from this bind but reads listItems at click
            // time, so it reports whatever item then sits at that index.
            if (onItemClickListener != null)
                singleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.OnClick(position, listItems.get(position));
                    }
                });
            // The cast requires every non-null entry to be an Item; this branch runs only for
            // holders created for non-null entries.
            final Item item = (Item) ArrayConvert.toArrayList(listItems).get(position);
            // "".equals returns false for null, so an item with a null video code is logged as
            // well.
            if (!"".equals(item.getVideoCode())) {
                Log.e("VideoCode", item.getItemName());
            }
            singleViewHolder.setItemImage(item.getThumbUrl());
            singleViewHolder.setItemName(item.getItemName());
            singleViewHolder.setItemAuthor(item.getAuthorName());
            // The category id is the key into Const.all_categories that gives the shown name.
            singleViewHolder.setItemCategory(Const.all_categories.get(item.getCategoryId()));
            singleViewHolder.setTxtVersion(item.getVersion());
            singleViewHolder.setDownloadCount(item.getDownloadCount());
            // Any nonzero price, negative included, counts as premium.
            if (item.getPrice() != 0)
                singleViewHolder.setItemPremium(true);
            else
                singleViewHolder.setItemPremium(false);
            // The star shows the stored favourite state at the time the row is bound.
            if (Utils.checkFavorite(mContext, item))
                singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
            else
                singleViewHolder.setItemFavorite(R.drawable.ic_star);
            singleViewHolder.item_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The state is checked again on each click, so repeated taps alternate between
                    // add and remove. The icon changes at once, and notifyDataSetChanged then
                    // rebinds every row.
                    if (!Utils.checkFavorite(mContext, item)) {
                        sharedPreference.addFavorite(mContext, item);
                        singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
                        SingleListItemAdapter.this.notifyDataSetChanged();
                    } else {
                        sharedPreference.removeFavorite(mContext, item);
                        singleViewHolder.setItemFavorite(R.drawable.ic_star);
                        SingleListItemAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public void setLoaded() {
        loading = false;
    }

    /**
     * Uses the given list object as the new source and redraws every row.
     */
    public void setDataSource(ArrayList<Item> newListItem) {
        listItems = newListItem;
        notifyDataSetChanged();
    }
}
