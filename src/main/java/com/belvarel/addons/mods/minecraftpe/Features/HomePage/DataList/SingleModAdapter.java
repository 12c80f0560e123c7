/*
 * Fills one horizontal row of mod cards. Each position inflates single_mod_item into a
 * ModViewHolder and shows the item's name, download count and thumbnail, with a default image
 * while Glide loads. An item with a non-zero price is passed to setItemPremium as premium, and any
 * other item as not premium.
 */
package com.belvarel.addons.mods.minecraftpe.Features.HomePage.DataList;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.GroupRecycler.SingleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.R;

import java.util.ArrayList;

public class SingleModAdapter extends SingleAdapter {

  public SingleModAdapter(Context context, ArrayList<Object> dataSource) {
    super(context, dataSource);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.single_mod_item, parent, false);
    return new ModViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
    ModViewHolder holder = (ModViewHolder) viewHolder;

    // The click listener is attached only if one was set before this bind, and it reports the
    // position captured now, not one read at click time.
    if (onItemClickListener != null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onItemClickListener.onItemClick(view, position);
        }
      });
    }

    // The data source is read as Item objects, so each element must be an Item for the getters
    // below to work.
    ArrayList<Item> items = ArrayConvert.toArrayList(getDataSource());

    holder.modTitle.setText(items.get(position).getItemName());
    holder.downloadCount.setText(items.get(position).getDownloadCount());
    Glide.with(getContext()).load(items.get(position).getThumbUrl())
        .asBitmap()
        .placeholder(R.drawable.default_image)
        .fitCenter()
        .into(holder.thumbnailImage);

    if (items.get(position).getPrice() != 0) {
      holder.setItemPremium(getContext(), true);
    } else {
      holder.setItemPremium(getContext(), false);
    }
  }


}
