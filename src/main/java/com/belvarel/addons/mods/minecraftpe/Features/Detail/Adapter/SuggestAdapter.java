/*
 * RecyclerView adapter that shows suggested items as ModViewHolder cards with a title, a download
 * count and a thumbnail. onCreateViewHolder inflates the card layout. onBindViewHolder attaches
 * the base class's click callback when one is set, then reads the Item at the bound position and
 * loads its thumbnail with Glide. Every element of the data source must be an Item.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Detail.Adapter;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.RecycleViewAdapterPattern;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.belvarel.addons.mods.minecraftpe.Features.HomePage.DataList.ModViewHolder;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.R;

import java.util.ArrayList;

public class SuggestAdapter extends RecycleViewAdapterPattern {

    public SuggestAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.suggest_mod_item, null);
        ModViewHolder holder = new ModViewHolder(view) {
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ModViewHolder modHolder = (ModViewHolder) holder;
        // With no callback set, no click listener is attached at bind time.
        if(adapterOnItemClick != null){
            modHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reports the position captured at bind time, together with the raw
                    // data source element at that index.
                    adapterOnItemClick.OnClick(position,getDataSource().get(position));
                }
            });
        }

        // A converted list is built on every bind. The same position indexes it and the data
        // source.
        ArrayList items = ArrayConvert.toArrayList(getDataSource());

        modHolder.modTitle.setText(((Item) items.get(position)).getItemName());
        modHolder.downloadCount.setText(((Item) items.get(position)).getDownloadCount());

        Glide.with(getContext())
                .load(((Item) items.get(position)).getThumbUrl())
                .asBitmap()
                .placeholder(R.drawable.default_image)
                .fitCenter()
                .into(modHolder.thumbnailImage);
    }
}
