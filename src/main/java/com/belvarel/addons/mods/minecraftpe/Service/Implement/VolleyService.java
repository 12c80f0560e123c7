/*
 * Lazily creates a single Volley request queue and hands it out. After the first call, every
 * caller gets the same queue, whatever context it passes.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Implement;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

/**
 * One RequestQueue for the whole application. It is built on the first call from the application
 * context, so the activity passed in is not kept. Synchronized: NetworkAsyncTask asks for the queue
 * from a worker thread.
 */
public class VolleyService implements IVolleyService {
    private RequestQueue requestQueue;

    @Override
    public synchronized RequestQueue getRequestQueue(Context mContext) {
        if (requestQueue == null) {
            // Volley.newRequestQueue also starts the queue, so it is ready for requests as soon as
            // it is returned.
            requestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        }
        return requestQueue;
    }
}
