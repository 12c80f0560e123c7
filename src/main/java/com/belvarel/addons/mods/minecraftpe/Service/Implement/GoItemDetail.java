/*
 * Opens an item's detail screen from shared Storage rather than from an argument. A caller must
 * first store the item under StorageConstant.CURRENT_ITEM. GoDetailAction then shows that item on
 * the given activity.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Implement;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.belvarel.addons.mods.minecraftpe.Features.Detail.GoDetailAction.GoDetailAction;
import com.belvarel.addons.mods.minecraftpe.Features.Storage.Storage;
import com.belvarel.addons.mods.minecraftpe.Features.Storage.StorageConstant;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoDetailService;

/**
 * Opens the detail of the item last put in Storage under StorageConstant.CURRENT_ITEM, as the
 * list screens do before they open a detail. The context must be a FragmentActivity.
 */
public class GoItemDetail implements IGoDetailService {

    @Override
    public void goDetailItem(Context context) {
        // When nothing is stored, null is passed on to goDetail. A value of another type fails
        // with ClassCastException.
        Item item = (Item) Storage.getInstance().getValue(StorageConstant.CURRENT_ITEM);
        // A context that is not a FragmentActivity fails here with ClassCastException.
        new GoDetailAction().goDetail((FragmentActivity) context, item);
    }
}
