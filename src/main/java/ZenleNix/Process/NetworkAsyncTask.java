/*
 * Runs one Volley HTTP request from an AsyncTask and hands the reply to a subclass. The
 * constructor injects volleyService through the application's component and builds a spinner
 * dialog and a ConnectDialog. doInBackground shows the spinner via publishProgress, then calls
 * setApi with the subclass URL. setApi queues a cached string request whose parameters come from
 * getListParams and whose delivered body goes to Response. A lost connection shows a message, and
 * any other error opens the ConnectDialog, whose click re-sends the same URL. onPostExecute
 * dismisses the spinner once doInBackground returns, which is right after the request is queued.
 */
package ZenleNix.Process;

import ZenleNix.View.ConnectDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.VolleyError;
import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Model.MyStringRequest;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;

import dmax.dialog.SpotsDialog;

import java.util.Map;

import javax.inject.Inject;

public abstract class NetworkAsyncTask extends AsyncTask<Integer, Integer, Void> {
    private Activity currentActivity;


    @Inject
    IVolleyService volleyService;

    // Volley request method, POST by default
    int HttpMethod = Request.Method.POST;
    private AlertDialog progressDialog;
    private ConnectDialog connectDialog;

    public NetworkAsyncTask(Activity context) {
        currentActivity = context;

        // Failures here are only printed, so volleyService or either dialog can be left null for
        // later calls.
        try {
            ((MineCraftApp) currentActivity.getApplication()).getGeneralComponent().Inject(this);

            progressDialog = new SpotsDialog(currentActivity);
            progressDialog.setTitle("Connecting...");

            connectDialog = new ConnectDialog();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects a Volley Request.Method constant, and must be set before execute(). setApi reads the
     * field each time it builds a request, so retries use whatever value is current.
     */
    public void setHttpMethod(int method) {
        HttpMethod = method;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected Void doInBackground(Integer... params) {
        // The values are ignored; publishing only makes onProgressUpdate show the spinner on the
        // UI thread.
        publishProgress(params);

        setApi(getAPI_URL());
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPostExecute(aVoid);
    }

    public abstract String getAPI_URL();

    public abstract Map<String, String> getListParams();

    public abstract void Response(String result);

    public void setApi(final String API_URL) {
        RequestQueue requestQueue = volleyService.getRequestQueue(currentActivity.getApplicationContext());

        // The success listener does nothing, because replies reach the subclass through the
        // deliverResponse override below.
        MyStringRequest stringRequest = new MyStringRequest(HttpMethod, API_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NoConnectionError) {
                    Utils.showMessage(currentActivity, "Check your internet connection !!");
                } else {
                    try {
                        // The cast requires an AppCompatActivity host. If it fails or show throws,
                        // the catch falls back to a generic message.
                        connectDialog.show(((AppCompatActivity) currentActivity).getSupportFragmentManager(),
                                "network dialog");

                        connectDialog.setOnClickListener(new ConnectDialog.Listener() {
                            @Override
                            public void onClick() {
                                // A retry builds and queues a new request to the same URL, reading
                                // getListParams again. The spinner is not shown again.
                                setApi(API_URL);

                                connectDialog.dismiss();

                            }
                        });
                    } catch (Exception e) {
                        Utils.showMessage(currentActivity, "Error loading data from server !!");

                        e.printStackTrace();
                    }

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley uses these as form parameters for POST or PUT bodies.
                return getListParams();
            }

            @Override
            protected void deliverResponse(String response) {
                super.deliverResponse(response);

                // The base delivery runs first, then the subclass callback receives the raw
                // string.
                Response(response);
            }
        };

        stringRequest.setShouldCache(true);
        requestQueue.add(stringRequest);
    }
}
