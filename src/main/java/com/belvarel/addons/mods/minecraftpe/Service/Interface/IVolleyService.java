/*
 * Hands out a Volley RequestQueue for a Context; TypeService adds its requests to this queue.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Interface;

import android.content.Context;

import com.android.volley.RequestQueue;

public interface IVolleyService {
    RequestQueue getRequestQueue(Context mContext);
}
