/*
 * Shows search results as a list of Item rows inside ListItemViewHolder views. Each bind fills the
 * row's image, name, author, category label, version, premium mark and download count. It then
 * sets the star icon from the current favorite state. Tapping the star adds the item to or removes
 * it from the stored favorites and redraws the list.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Search;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.GroupRecycler.SingleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvarel.addons.mods.minecraftpe.Features.ListItem.DataList.ListItemViewHolder;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Utils.SharedPreference;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;

import java.util.ArrayList;

public class SearchResultAdapter extends SingleAdapter {

    /**
     * Storage helper used by the star handler to add and remove favorites.
     */
    SharedPreference sharedPreference = new SharedPreference();



    public SearchResultAdapter(Context mContext, ArrayList<Object> dataSource) {
        super(mContext, dataSource);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_list_item, parent, false);

        // The empty braces make an anonymous subclass that adds nothing to ListItemViewHolder.
        return new ListItemViewHolder(view,getContext()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ListItemViewHolder singleViewHolder = (ListItemViewHolder) holder;

        if (onItemClickListener != null) {
            singleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
        // The data source is converted on every bind, and each element is read as an Item.
        ArrayList<Item> singleItemArrayList = ArrayConvert.toArrayList(getDataSource());
        final Item item = singleItemArrayList.get(position);
        singleViewHolder.setItemImage(item.getThumbUrl());
        singleViewHolder.setItemName(item.getItemName());
        singleViewHolder.setItemAuthor(item.getAuthorName());
        // The category id is used as a key into Const.all_categories; an id that is not in the map
        // gives a null label.
        singleViewHolder.setItemCategory(Const.all_categories.get(item.getCategoryId()));
        singleViewHolder.setTxtVersion(item.getVersion());
        // Any nonzero price, negative ones included, marks the row as premium.
        if (item.getPrice() != 0){
            singleViewHolder.setItemPremium(true);
        }else {
            singleViewHolder.setItemPremium(false);
        }
        singleViewHolder.setDownloadCount(item.getDownloadCount());
        if (Utils.checkFavorite(getContext(), item)){
            singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
        }else{
            singleViewHolder.setItemFavorite(R.drawable.ic_star);
        }
        singleViewHolder.item_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favorite state is checked again at click time rather than taken from the
                // icon, so the toggle follows what is stored.
                if(!Utils.checkFavorite(getContext(),item))
                {
                    sharedPreference.addFavorite(getContext(), item);
                    singleViewHolder.setItemFavorite(R.drawable.ic_star_checked);
                    // Redrawing every row also refreshes the star on any other row that shows the
                    // same item.
                    notifyDataSetChanged();

                }
                else
                {
                    sharedPreference.removeFavorite(getContext(), item);
                    singleViewHolder.setItemFavorite(R.drawable.ic_star);
                    notifyDataSetChanged();
                }

            }
        });
    }
}
