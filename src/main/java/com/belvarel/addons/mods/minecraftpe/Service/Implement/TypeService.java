package com.belvarel.addons.mods.minecraftpe.Service.Implement;

import ZenleNix.Process.ProgressAsyncTask;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.belvarel.addons.mods.minecraftpe.Model.MyStringRequest;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Type;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.ITypeService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * volleyService is set by Dagger member injection and is null until injectMembers runs.
 * requestAllType dereferences it inside onDoing.
 */
public class TypeService implements ITypeService {

    @Inject
    IVolleyService volleyService;
    List<Type> listAllType = new ArrayList<>();
    Activity maActivity;

    @Override
    public List<Type> getAllType(Activity activity) {
        // requestAllType reads maActivity, so the field must be assigned before the call.
        maActivity = activity;
        requestAllType();
        return null;

    }

    @Override
    public void getTypeName(String ItemTypeId) {

    }

    public List<Type> requestAllType() {
        new ProgressAsyncTask(maActivity) {
            @Override
            public void onDoing() {
                // The field is read when onDoing runs, not when requestAllType was called. A later
                // getAllType call that replaces the activity changes which context is used.
                RequestQueue requestQueue = volleyService.getRequestQueue(maActivity);
                MyStringRequest allTypeRequest = new MyStringRequest(Request.Method.POST, "https://addon-api.example/mine-craft-sv/index.php/general/get_all_item_type", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        System.out.println("Error");
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        // Posts with an empty parameter map.
                        return new HashMap<String, String>();
                    }
                };
                // Volley only queues the request here; its listeners run after onDoing has
                // returned.
                requestQueue.add(allTypeRequest);
            }

            @Override
            public void onTaskComplete(Void aVoid) {

            }
        }.execute();
        return null;
    }
}
