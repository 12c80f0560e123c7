package com.belvarel.addons.mods.minecraftpe.Service.Interface;

import android.content.Context;

import com.belvarel.addons.mods.minecraftpe.Model.LOAD_TYPE;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;

public interface IGoListItemService {

    //Use to navigate list item by type
    void goListItem(Context context, int typeId);

    //Use to navigate list item
    void goListItem(Context context, int typeId, LOAD_TYPE loadType);

    //Use to navigate to list item with the given items
    void goListItems(Context context, Item[] listitems);
}
