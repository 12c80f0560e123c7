/*
 * Drives Firebase sign-in for an activity, then registers the signed-in account with the app's
 * server. CheckAuthState must be called first: it stores the activity, injects volleyService and
 * installs a listener. That listener either opens the FirebaseUI sign-in screen or, when a user
 * already exists, calls doLogin. The activity must forward its results to onActivityResult, which
 * also calls doLogin after a successful sign-in. doLogin posts to Api.LOGIN; on code 204 it loads
 * unlocked items into Const.unlocked_items and asks Api.GET_PREMIUM_STATUS, updating the premium
 * flags and posting to the bus.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Implement;

import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.Process.ProgressAsyncTask;
import ZenleNix.Utilities.JsonConvert;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Features.Rotate.RotateActivity;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Model.MyStringRequest;
import com.belvarel.addons.mods.minecraftpe.Model.User;
import com.belvarel.addons.mods.minecraftpe.Network.API.Api;
import com.belvarel.addons.mods.minecraftpe.Network.Models.StoreManager;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;
import com.belvarel.addons.mods.minecraftpe.Utils.SharedPreference;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationService implements IAuthenticationService {
    public static String TAG = AuthenticationService.class.getSimpleName();
    /**
     * Obtained when the object is built, so Firebase must already be initialised at that point.
     */
    private FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
    /**
     * Kept so that removeListener unregisters the same instance CheckAuthState added.
     */
    private FirebaseAuth.AuthStateListener mAuthStateListener;
    /**
     * Request code for the sign-in screen; onActivityResult uses it to tell that result apart from
     * RC_SIGN_OUT and from any other code.
     */
    private static final int RC_SIGN_IN = 1;
    /**
     * Set only by the premium-status response inside doLogin, and false until that response
     * arrives.
     */
    private boolean isPremium = false;
    private static final int RC_SIGN_OUT = 2;
    /**
     * Filled by the Dagger component inside CheckAuthState, and used by doLogin, so doLogin must
     * not run before CheckAuthState.
     */
    @Inject
    IVolleyService volleyService;

    private User user = new User();

    /**
     * Null until CheckAuthState runs; used for request queues, progress tasks, the application's
     * bus and starting activities.
     */
    private Activity activity;

    /**
     * Stores the activity and injects dependencies before adding the listener, because Firebase
     * calls a listener once as soon as it is registered, and doLogin needs both.
     */
    @Override
    public void CheckAuthState(final Activity activity) {
        this.activity = activity;
        ((MineCraftApp) activity.getApplication()).getGeneralComponent().Inject(this);
        mAuthStateListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                // No signed-in user: open FirebaseUI with the Google and Facebook providers and
                // Smart Lock off; the outcome returns through onActivityResult under RC_SIGN_IN.
                if (user == null) {
                    activity.startActivityForResult(AuthUI.getInstance()
                            .createSignInIntentBuilder()
                            .setIsSmartLockEnabled(false)
                            .setAvailableProviders(Arrays.asList(
                                    new AuthUI.IdpConfig.Builder(AuthUI.GOOGLE_PROVIDER).build(),
                                    new AuthUI.IdpConfig.Builder(AuthUI.FACEBOOK_PROVIDER).build()))
                            .build(), RC_SIGN_IN);
                } else {
                    doLogin(user.getUid(), user.getDisplayName(), photo(user), Const.ORDER_ID);
                }
            }
        };
        mFirebaseAuth.addAuthStateListener(mAuthStateListener);
    }

    /**
     * Any result that comes without an intent is dropped before the request code is checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null)
            return;
        IdpResponse response = IdpResponse.fromResultIntent(data);
        if (requestCode == RC_SIGN_IN) {
            // On RESULT_OK, Firebase already holds the new user, whose uid and name go to doLogin;
            // other result codes for RC_SIGN_IN do nothing.
            FirebaseUser user = mFirebaseAuth.getCurrentUser();
            if (resultCode == Activity.RESULT_OK) {
                Log.e(TAG, user.getDisplayName());
                doLogin(user.getUid(), user.getDisplayName(), photo(user), Const.ORDER_ID);
            }
        } else if (requestCode == RC_SIGN_OUT) {

        } else {
            // For other request codes, error code 1 is logged as no network; the try also catches
            // a failure if no response could be read from the intent.
            try {
                if (response.getErrorCode() == 1) {
                    Log.e(TAG, "No network");
                } else {
                    Log.e(TAG, "UNKNOWN_ERROR");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public FirebaseUser getFireBaseUser() {
        return mFirebaseAuth.getCurrentUser();
    }

    /**
     * Clears the unlocked items and MainActivity.isPremium, and posts "removeAds" so subscribers
     * see the reset, then signs out. If the listener is still registered, sign-out makes it fire
     * with no user, which reopens the sign-in screen.
     */
    @Override
    public void LogOut() {
        Const.unlocked_items.clear();
        MainActivity.isPremium = false;
        ((MineCraftApp) activity.getApplication()).getBus().post("removeAds");
        mFirebaseAuth.signOut();
    }

    /**
     * Unregisters the listener stored by CheckAuthState, so later auth changes no longer start
     * doLogin or the sign-in screen.
     */
    @Override
    public void removeListener() {
        mFirebaseAuth.removeAuthStateListener(mAuthStateListener);
        mFirebaseAuth.removeAuthStateListener(mAuthStateListener);
        // Any exception thrown while starting the RC_SIGN_OUT request is ignored.
        try {
            activity.startActivityForResult(null, RC_SIGN_OUT);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads Firebase directly, so it reports a signed-in user even before the server login
     * finishes.
     */
    @Override
    public boolean isLogin() {
        return mFirebaseAuth.getCurrentUser() != null;
    }

    @Override
    public boolean isPremium() {
        return isPremium;
    }

    /** The account's photo address, or "" for an account without a photo. */
    private static String photo(FirebaseUser user) {
        return user.getPhotoUrl() == null ? "" : user.getPhotoUrl().toString();
    }

    /**
     * Only queues the Volley request in onDoing; the response callbacks arrive later, apart from
     * onTaskComplete, which does nothing. The four arguments become the POST form fields.
     */
    private void doLogin(final String user_id, final String user_name, final String user_avatar, final String order_id) {
        new ProgressAsyncTask(activity) {
            @Override
            public void onTaskComplete(Void result) {

            }

            @Override
            public void onDoing() {
                volleyService.getRequestQueue(activity).add(new MyStringRequest(Request.Method.POST,
                        Api.LOGIN,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The body is a JSON array of Response; only the first element's
                                // code is checked, and 204 continues the chain. Any other code
                                // stops it here, and an empty array fails at index 0.
                                com.belvarel.addons.mods.minecraftpe.Network.Models.Response[] response1 = JsonConvert.getArray(response, com.belvarel.addons.mods.minecraftpe.Network.Models.Response[].class);
                                if (response1[0].getResponseCode() == 204) {
                                    Log.e("Login", "Login Success");
                                    // The user's unlocked items, which LogOut clears again.
                                    new ItemService().GetItemUnlocked(activity, user_id, new NetworkAsyncListener() {
                                        @Override
                                        public void OnSuccess(String response) {
                                            // Each purchase record is stored under its item id, so
                                            // a duplicate id keeps the last record; OnError leaves
                                            // the map unchanged.
                                            for (StoreManager storeManager : JsonConvert.getArray(response, StoreManager[].class))
                                                Const.unlocked_items.put(storeManager.getItemId(), storeManager);
                                        }

                                        @Override
                                        public void OnError(String message) {
                                        }
                                    });
                                    // Queued at once, without waiting for the unlocked-items call,
                                    // so the two responses may arrive in either order.
                                    new ProgressAsyncTask(activity) {
                                        @Override
                                        public void onTaskComplete(Void result) {

                                        }

                                        @Override
                                        public void onDoing() {
                                            volleyService.getRequestQueue(activity).add(new MyStringRequest(Request.Method.POST,
                                                    Api.GET_PREMIUM_STATUS,
                                                    new Response.Listener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {
                                                            try {
                                                                JSONArray jsonArray = new JSONArray(response);
                                                                // Reads "premium" from the first object in the
                                                                // array. A value of 1 sets both flags and saves the
                                                                // premium state. Any other value, for example 0,
                                                                // clears only this service's flag and leaves
                                                                // MainActivity.isPremium as it was.
                                                                if (((JSONObject) jsonArray.get(0)).getInt("premium") == 1) {
                                                                    isPremium = true;
                                                                    MainActivity.isPremium = true;
                                                                    SharedPreference sharedPreference = new SharedPreference(activity);
                                                                    sharedPreference.savePremiumState(activity);
                                                                } else {
                                                                    isPremium = false;
                                                                }
                                                                ((MineCraftApp) activity.getApplication()).getBus().post("removeAds");
                                                                if (activity instanceof RotateActivity)
                                                                    ((RotateActivity) activity).checkLogin();

                                                            } catch (JSONException e) {
                                                                // Malformed JSON or a missing "premium" key ends
                                                                // here, before the flags or the bus are touched.
                                                                e.printStackTrace();
                                                            }

                                                        }
                                                    }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    // A failed premium request is only printed, and
                                                    // isPremium keeps its previous value.
                                                    System.out.println("Error");
                                                }
                                            }) {
                                                // Sends the uid that Firebase holds when Volley
                                                // builds the body, not the user_id passed to
                                                // doLogin.
                                                protected Map<String, String> getParams() {
                                                    Map<String, String> params = new HashMap<String, String>();
                                                    params.put("user_id", mFirebaseAuth.getCurrentUser().getUid());
                                                    return params;
                                                }
                                            });
                                        }
                                    }.execute();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed login request is only printed, so nothing further in the chain
                        // runs.
                        System.out.println("Error");
                    }
                }) {
                    // Volley calls this when it builds the POST body; each doLogin argument
                    // becomes one form field.
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("user_id", user_id);
                        params.put("user_name", user_name);
                        params.put("user_avatar", user_avatar);
                        params.put("order_id", order_id);
                        return params;
                    }
                });
            }
        }.execute();
    }
}
