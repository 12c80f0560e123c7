/*
 * Opens the item list screen, either for a type id with a load mode or for a given array of items.
 * Every entry point builds the fragment and passes it to one shared display step. That step adds
 * the fragment rather than replacing the current one, so the screen below keeps its view and state
 * while the list is shown.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Implement;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.belvarel.addons.mods.minecraftpe.Features.ListItem.FragmentListItem;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Model.LOAD_TYPE;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoListItemService;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Opens FragmentListItem over R.id.content and puts it on the back stack, so Back returns to the
 * screen below. The context must be a FragmentActivity.
 */
public class GoListItemService implements IGoListItemService {

    @Override
    public void goListItem(Context context, int typeId) {
        goListItem(context, typeId, LOAD_TYPE.ALL);
    }

    @Override
    public void goListItem(Context context, int typeId, LOAD_TYPE loadType) {
        display(context, FragmentListItem.newInstance(String.valueOf(typeId), loadType));
    }

    @Override
    public void goListItems(Context context, Item[] listitems) {
        // The array's elements are copied into a new ArrayList, so later changes to the caller's
        // array do not reach the list the fragment holds.
        display(context, FragmentListItem.newInstance(new ArrayList<>(Arrays.asList(listitems))));
    }

    private void display(Context context, Fragment fragment) {
        FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, fragment, Const.TAG_LIST_ITEM_FRAGMENT);
        transaction.addToBackStack(Const.TAG_LIST_ITEM_FRAGMENT);
        // commit only schedules the transaction on the main thread. The fragment is added on a
        // later pass of the looper, not before this method returns.
        transaction.commit();
    }
}
