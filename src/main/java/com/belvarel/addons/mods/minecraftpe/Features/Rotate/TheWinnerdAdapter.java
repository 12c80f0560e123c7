/*
 * Shows the list of reward winners, one row for each RewardInfo in the data source. Each row shows
 * the user name, the meaning of the reward and a country flag, and its background alternates by
 * position. Views are created from the winner item layout and held in a WinnerViewHolder. When an
 * item click listener is set, a click on a row reports the position it was bound with.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Rotate;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.GroupRecycler.SingleAdapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvarel.addons.mods.minecraftpe.Network.Models.RewardInfo;
import com.belvarel.addons.mods.minecraftpe.R;
import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;

import java.util.ArrayList;

public class TheWinnerdAdapter extends SingleAdapter{
    public TheWinnerdAdapter(Context mContext, ArrayList<Object> dataSource) {
        super(mContext, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_winner_item, parent, false);
        return new WinnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WinnerViewHolder winnerViewHolder = (WinnerViewHolder)holder;
        // A new picker is built on every bind and is used only to look up countries by name; its
        // selection listener does nothing.
        CountryPicker picker = new CountryPicker.Builder().with(getContext())
                .listener(selectedCountry -> {})
                .build();
        if(onItemClickListener!=null){
            // The click handler captures the position at bind time, so the reported index is the
            // one this row was last bound to.
            winnerViewHolder.itemView.setOnClickListener(v -> {onItemClickListener.onItemClick(v,position);});
        }
        // The whole data source is converted on each bind, and every element is read as a
        // RewardInfo.
        ArrayList<RewardInfo> rewardInfoArrayList = ArrayConvert.toArrayList(getDataSource());
        winnerViewHolder.txtUserName.setText(rewardInfoArrayList.get(position).getUserName());
        winnerViewHolder.txtGift.setText(rewardInfoArrayList.get(position).getResourceMeaning());
        String countryName = rewardInfoArrayList.get(position).getNationName();
        Country country = null;
        // A null, empty or unknown nation name falls back to the United States flag.
        if(countryName!=null && !countryName.equals("")){
            country = picker.getCountryByName(countryName);
        }
        if (country == null) {
            country = picker.getCountryByName("United States");
        }
        winnerViewHolder.imgCountry.setImageDrawable(getContext().getResources().getDrawable(country.getFlag()));
        // Even rows get colorPrimary and odd rows get colorPrimaryDark, for example rows 0 and 2
        // against rows 1 and 3. Both branches set the background, so a recycled row never keeps
        // the colour of its previous position.
        if(position%2 ==0){
            winnerViewHolder.itemView.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.colorPrimary)));
        }
        else {
            winnerViewHolder.itemView.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.colorPrimaryDark)));

        }
    }
}
