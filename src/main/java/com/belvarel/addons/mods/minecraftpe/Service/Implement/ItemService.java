/*
 * Wraps each item-related server call in an anonymous NetworkAsyncTask bound to the caller's
 * Activity. In every request method, getAPI_URL supplies a fixed endpoint and getListParams builds
 * a fresh string map from the method's final arguments. Response then passes the raw response
 * string to the caller's NetworkAsyncListener.OnSuccess without parsing it. Each request method
 * returns void right after execute(), so results reach the caller only through the listener. No
 * state is kept between calls, and each request method creates and runs its own task.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Implement;

import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.Process.NetworkAsyncTask;

import android.app.Activity;

import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IItemService;

import java.util.HashMap;
import java.util.Map;

public class ItemService implements IItemService {

    @Override
    public void Comment(Activity maActivity, final Item item, final String userId, final String commentString, final NetworkAsyncListener networkAsyncListener) {
        // item, userId and commentString are captured as finals and read only when the task calls
        // getListParams. So item.getItemId() reflects the item's state at that moment rather than
        // at the time of this call.
        new NetworkAsyncTask(maActivity) {

            @Override
            public void Response(String response) {
                // The listener is invoked from the task's Response hook. A null listener would
                // therefore fail only when the response arrives, not when this method is called.
                networkAsyncListener.OnSuccess(response);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("item_id", item.getItemId());
                params.put("user_id", userId);
                params.put("message", commentString);
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://addon-api.example/mine-craft-sv/index.php/detail/create_item_comment";
            }
        }.execute();
    }

    @Override
    public void LoadSuggestItem(Activity maActivity, final Item currentItem, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(maActivity) {

            @Override
            public void Response(String response) {
                networkAsyncListener.OnSuccess(response);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("item_id", currentItem.getItemId());
                // limit_amount is sent as the string "10". LoadMoreItem calls the same endpoint
                // with "50", and that value is the only difference between the two requests.
                params.put("limit_amount", "10");
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://addon-api.example/mine-craft-sv/index.php/detail/get_related_items";
            }
        }.execute();
    }

    @Override
    public void LoadMoreItem(Activity maActivity, final Item currentItem, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(maActivity) {

            @Override
            public void Response(String response) {
                networkAsyncListener.OnSuccess(response);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("item_id", currentItem.getItemId());
                // This uses the same endpoint and item_id as LoadSuggestItem; only the larger
                // limit of 50 differs.
                params.put("limit_amount", "50");
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://addon-api.example/mine-craft-sv/index.php/detail/get_related_items";
            }
        }.execute();
    }

    @Override
    public void GetItemUnlocked(Activity maActivity, final String userId, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(maActivity) {
            @Override
            public void Response(String response) {
                networkAsyncListener.OnSuccess(response);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                // limit_amount is "0" here and in LoadItemComment, unlike the 10 and 50 used for
                // related items. How a zero limit is treated is left to the server.
                params.put("limit_amount", "0");
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://addon-api.example/mine-craft-sv/index.php/detail/get_unlocked_items";
            }
        }.execute();
    }

    @Override
    public void BuyItem(Activity maActivity, final String userId, final Item item, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(maActivity) {
            @Override
            public void Response(String response) {
                networkAsyncListener.OnSuccess(response);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                // Unlike the other methods, this one dereferences the item id with toString(). A
                // null id therefore throws NullPointerException while the parameters are built,
                // instead of being put into the map as a null value.
                params.put("item_id", item.getItemId().toString());
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://addon-api.example/mine-craft-sv/index.php/detail/buy_item";
            }
        }.execute();
    }

    @Override
    public void LoadItemComment(Activity maActivity, final Item item, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(maActivity) {

            @Override
            public void Response(String response) {
                networkAsyncListener.OnSuccess(response);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                // The comments are keyed by item_id alone, with the same "0" limit that
                // GetItemUnlocked sends.
                params.put("item_id", item.getItemId());
                params.put("limit_amount", "0");
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://addon-api.example/mine-craft-sv/index.php/detail/get_all_item_comment";
            }
        }.execute();
    }

    @Override
    public void Install() {

    }

    @Override
    public void SetDownloadCount(Activity maActivity, final Item item, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(maActivity) {

            @Override
            public void Response(String response) {
                networkAsyncListener.OnSuccess(response);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                // Only item_id is sent, with no count value, and the reply is forwarded untouched
                // like the others.
                params.put("item_id", item.getItemId());
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://addon-api.example/mine-craft-sv/index.php/detail/download_item";
            }
        }.execute();
    }

    @Override
    public void ReportCorruptedItem(Activity maActivity, final Item item, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(maActivity) {
            @Override
            public void Response(String response) {
                networkAsyncListener.OnSuccess(response);
            }

            @Override
            public Map<String, String> getListParams() {
                HashMap<String, String> params = new HashMap<>();
                // This builds the same single item_id parameter as SetDownloadCount; the two
                // differ only in their endpoint.
                params.put("item_id", item.getItemId());
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://addon-api.example/mine-craft-sv/index.php/detail/report_corrupted_item";
            }
        }.execute();
    }

}
