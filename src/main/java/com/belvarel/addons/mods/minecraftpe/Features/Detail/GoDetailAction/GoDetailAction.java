package com.belvarel.addons.mods.minecraftpe.Features.Detail.GoDetailAction;

import android.support.v4.app.FragmentActivity;

import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.FragmentItemDetail;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.R;

/**
 * Opens the detail screen of an item in R.id.content. Back returns to the screen it came from.
 */
public class GoDetailAction {

    public void goDetail(FragmentActivity activity, Item item) {
        FragmentItemDetail fragmentItemDetail = new FragmentItemDetail();
        // FragmentItemDetail reads currentItem when its view is created.
        fragmentItemDetail.currentItem = item;
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragmentItemDetail, Const.TAG_ITEM_DETAIL_FRAGMENT)
                .addToBackStack(Const.TAG_ITEM_DETAIL_FRAGMENT)
                .commit();
    }
}
