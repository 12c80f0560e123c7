/*
 * Declares the item operations that ItemService implements: commenting, loading related items and
 * comments, and looking up unlocked items. It also covers buying, download counting, corruption
 * reports and a no-argument Install. Every method except Install takes the calling Activity and a
 * NetworkAsyncListener and returns void, so results come back through the listener rather than as
 * return values.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Interface;

import ZenleNix.Listener.NetworkAsyncListener;

import android.app.Activity;

import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;

public interface IItemService {
    void Comment(Activity maActivity, final Item item, final String userId, final String commentString, final NetworkAsyncListener networkAsyncListener);

    void LoadSuggestItem(Activity maActivity, final Item currentItem, final NetworkAsyncListener networkAsyncListener);

    void LoadMoreItem(Activity maActivity, final Item currentItem, final NetworkAsyncListener networkAsyncListener);

    void GetItemUnlocked(Activity maActivity, final String userId, final NetworkAsyncListener networkAsyncListener);

    void BuyItem(Activity maActivity, final String userId, final Item item, final NetworkAsyncListener networkAsyncListener);

    void LoadItemComment(Activity maActivity, final Item item, final NetworkAsyncListener networkAsyncListener);

    void Install();

    void SetDownloadCount(Activity maActivity, final Item item, final NetworkAsyncListener networkAsyncListener);

    void ReportCorruptedItem(Activity maActivity, final Item item, final NetworkAsyncListener networkAsyncListener);
}
