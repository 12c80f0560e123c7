/*
 * Binds a vertical list of mod groups. Each row shows a header title, an optional banner image, a
 * more button and a nested horizontal RecyclerView of that group's items, built by a fresh
 * SingleModAdapter. A tap on an inner item is passed to the inherited group listener as a pair of
 * group position and item position. The more button asks IGoListItemService to open the group's
 * mod type with LOAD_TYPE.POPULAR.
 */
package com.belvarel.addons.mods.minecraftpe.Features.HomePage.DataList;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.GroupRecycler.GroupAdapter;
import ZenleNix.View.GroupRecycler.GroupViewHolder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.belvarel.addons.mods.minecraftpe.Model.LOAD_TYPE;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoListItemService;

import java.util.ArrayList;

public class GroupModAdapter extends GroupAdapter {

  private IGoListItemService goListItemService;

  public GroupModAdapter(Context context, IGoListItemService goListItemService, ArrayList<Object> dataSource) {
    super(context, dataSource);
    this.goListItemService = goListItemService;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.group_items_default, parent, false);
    return new GroupViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder singleHolder, int position) {

    GroupViewHolder holder = (GroupViewHolder) singleHolder;
    // Every element of the data source is treated as a ModGroup, and any other type fails the cast
    // below.
    ArrayList<Object> groups = ArrayConvert.toArrayList(getDataSource());
    ArrayList<Object> items = ((ModGroup) groups.get(position)).getListSingleItem();
    SingleModAdapter singleAdapter = new SingleModAdapter(getContext(), items);

    // Both positions are captured at bind time, but the listener is checked at click time, so a
    // listener set after binding still receives clicks.
    singleAdapter.setItemClickListener((view, itemPosition) -> {
      if (groupOnItemClickListener != null) {
        groupOnItemClickListener.OnGroupItemClick(position, itemPosition);
      }
    });
    // setMaxHeight takes pixels, so the banner is capped at 50 px whatever the screen density.
    holder.groupBanner.setMaxHeight(50);
    if(((ModGroup) groups.get(position)).getFeatureBanner() != null) {
      Glide.with(getContext())
          .load(((ModGroup) groups.get(position)).getFeatureBanner().getUrl())
          .into(holder.groupBanner);
    } else {
      // A recycled row drops the banner of the group it showed before.
      Glide.clear(holder.groupBanner);
      holder.groupBanner.setImageDrawable(null);
    }


    holder.title.setText(((ModGroup)groups.get(position)).getHeaderTitle());


    holder.recyclerView.setAdapter(singleAdapter);
    holder.recyclerView.setHasFixedSize(true);
    holder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    holder.recyclerView.setNestedScrollingEnabled(true);
    holder.recyclerView.setItemViewCacheSize(50);

    // Each bind gives the inner list its own pool, which holds up to 50 recycled views of view
    // type 0, so inner rows are never shared between groups.
    RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    recycledViewPool.setMaxRecycledViews(0, 50);

    holder.recyclerView.setRecycledViewPool(recycledViewPool);
    holder.btnMore.setOnClickListener(view -> goListItemService.goListItem(getContext(), ((ModGroup)groups.get(position)).getModTypeId(), LOAD_TYPE.POPULAR));
  }
}
