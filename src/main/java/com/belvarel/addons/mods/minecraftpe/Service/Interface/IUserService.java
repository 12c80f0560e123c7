/*
 * A single asynchronous call that fetches a user's info by id and reports it through the listener.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Interface;

import ZenleNix.Listener.NetworkAsyncListener;

import android.app.Activity;

public interface IUserService {
    void GetUserInfo(final Activity activity, final String UserId, final NetworkAsyncListener networkAsyncListener);
}
