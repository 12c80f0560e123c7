/*
 * Fetches a user's info by sending the given id as user_id through an anonymous NetworkAsyncTask
 * bound to the activity, with a fixed endpoint from getAPI_URL. The raw response string goes
 * unparsed to the listener's OnSuccess. The method returns void after execute(), so the caller
 * sees results only through that callback.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Implement;

import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.Process.NetworkAsyncTask;

import android.app.Activity;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IUserService;

import java.util.HashMap;
import java.util.Map;

public class UserService implements IUserService {
    @Override
    public void GetUserInfo(Activity activity, final String UserId, final NetworkAsyncListener networkAsyncListener) {
        new NetworkAsyncTask(activity) {
            @Override
            public void Response(String response) {
                networkAsyncListener.OnSuccess(response);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> param = new HashMap<>();
                param.put("user_id", UserId);
                return param;
            }

            @Override
            public String getAPI_URL() {
                return "https://addon-api.example/mine-craft-sv/index.php/login/get_user_info";
            }
        }.execute();
    }
}
