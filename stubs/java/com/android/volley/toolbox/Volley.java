// Stand-in for Volley-Plus's Volley (com.android.volley.toolbox.Volley): the queue factory, with
// the response cache in the app's cache folder.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;

public class Volley {

    public static RequestQueue newRequestQueue(Context context) {
        // No Network object and no start() call, unlike Volley.
        return new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")));
    }
}
