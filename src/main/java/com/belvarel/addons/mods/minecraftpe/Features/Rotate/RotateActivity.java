/*
 * Lucky-wheel screen. onCreate injects the services, binds the views, wires the wheel and buy-coin
 * buttons, and only then calls checkLogin, because every network callback writes into the bound
 * views. Each spin runs a POST round trip: the wheel is disabled, the server answers, the wheel
 * animates from wheelAngle, and the user and winner views reload. Activity results go first to
 * billing and only then to authentication. Purchases go to MainActivity's shared handler.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Rotate;

import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import com.android.volley.Request;
import com.android.volley.error.VolleyError;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Model.MyStringRequest;
import com.belvarel.addons.mods.minecraftpe.Network.API.Api;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Response;
import com.belvarel.addons.mods.minecraftpe.Network.Models.RewardInfo;
import com.belvarel.addons.mods.minecraftpe.Network.Models.UserInfo;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.UserService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IBuyCoinService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IUserService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;


/**
 * The lucky wheel ("Free coins"). A signed-in user sees their name, country and coins, the latest
 * winners, and spins the wheel: the server draws the reward and adds it, the wheel turns and the
 * message tells what was won. Nobody signed in: the sign-in flow runs first, and
 * AuthenticationService calls checkLogin() again once it is done.
 */
public class RotateActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Filled by the general component in onCreate; null before that call.
     */
    @Inject
    IAuthenticationService authenticationService;
    @Inject
    IVolleyService volleyService;
    @Inject
    IBuyCoinService buyCoinService;
    @Inject
    IInAppBillingService inAppBillingService;

    /**
     * Created directly, not injected, so it exists even before injection.
     */
    IUserService userService = new UserService();

    /**
     * Holds the bound widgets; all UI updates go through it.
     */
    RotateView rotateView;
    /**
     * Starts empty and is refilled by loadWinners.
     */
    TheWinnerdAdapter theWinnerdAdapter;

    /**
     * Where the wheel stopped last, so the next spin starts from there.
     */
    float wheelAngle = 0;

    /**
     * Every later step uses injected fields, so Inject must stay ahead of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_rotate, null);
        setContentView(view);
        ((MineCraftApp) getApplication()).getGeneralComponent().Inject(this);
        // Prepared with this activity before the more-coins button can open its dialog.
        buyCoinService.init(this);
        // Built from the inflated root, so its fields point at this screen's widgets.
        rotateView = new RotateView(view);

        setSupportActionBar(rotateView.toolbar);
        // The action bar exists because setSupportActionBar was just called; the up arrow leads to
        // onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.rotate_title);

        // Empty list, so the winners view is valid before the first reply.
        theWinnerdAdapter = new TheWinnerdAdapter(this, new ArrayList<>());
        rotateView.rvWinners.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rotateView.rvWinners.setAdapter(theWinnerdAdapter);

        rotateView.imgRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSpin();
            }
        });
        rotateView.more_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyCoinService.ShowBuyCoinDialog(RotateActivity.this);
            }
        });

        // Last, so the replies it triggers find views and adapter ready.
        checkLogin();
    }

    /**
     * Signed in: shows the user and the winners. Otherwise starts the sign-in.
     */
    public void checkLogin() {
        // Both loads need a signed-in user, because they use the user id or a spin result.
        if (authenticationService.isLogin()) {
            loadUserInfo();
            loadWinners();
        } else {
            // The service runs sign-in and calls back into checkLogin when done.
            authenticationService.CheckAuthState(this);
        }
    }

    void loadUserInfo() {
        // Only reached while signed in, so getFireBaseUser() has a user to give an id.
        userService.GetUserInfo(this, authenticationService.getFireBaseUser().getUid(), new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String response) {
                // Only the first record is shown; a null or empty array leaves the views
                // unchanged.
                UserInfo[] userInfos = JsonConvert.getArray(response, UserInfo[].class);
                if (userInfos != null && userInfos.length > 0) {
                    rotateView.txtUsername.setText(userInfos[0].getUserName());
                    rotateView.txtCountry.setText(userInfos[0].getUserNation());
                    rotateView.txtCoin.setText(userInfos[0].getUserCoin());
                    Glide.with(RotateActivity.this).load(userInfos[0].getUserAvatar()).asBitmap()
                            .placeholder(R.drawable.default_avatar).fitCenter().into(rotateView.img_avatar);
                }
            }

            // Errors are ignored, so the previous values stay shown.
            @Override
            public void OnError(String message) {
            }
        });
    }

    void loadWinners() {
        // POST with no parameters; the reply is parsed as an array of RewardInfo.
        MyStringRequest request = new MyStringRequest(Request.Method.POST, Api.GET_REWARD_LIST,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        RewardInfo[] rewardInfos = JsonConvert.getArray(response, RewardInfo[].class);
                        // An unparsable reply keeps the current list instead of clearing it.
                        if (rewardInfos != null) {
                            theWinnerdAdapter.setDataSource(ArrayConvert.toObjectArray(Arrays.asList(rewardInfos)));
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("Error");
            }
        });
        // Not cached, so after a spin the refreshed list comes from the server, not an earlier
        // reply.
        request.setShouldCache(false);
        volleyService.getRequestQueue(this).add(request);
    }

    /**
     * The server decides the reward (result = coins, resource_meaning = its text) and adds it; a
     * refusal (the next turn is not due yet) comes with another response code and a meaning.
     */
    void doSpin() {
        // A spin needs the user id, so a signed-out tap starts sign-in and sends nothing.
        if (!authenticationService.isLogin()) {
            authenticationService.CheckAuthState(this);
            return;
        }
        // Disabled until the reply, so repeated taps cannot queue several spins.
        rotateView.imgRotate.setEnabled(false);
        MyStringRequest request = new MyStringRequest(Request.Method.POST, Api.DO_SPIN,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Re-enabled on every reply, even an empty or unparsable one, before
                        // anything can return early.
                        rotateView.imgRotate.setEnabled(true);
                        Response[] responses = JsonConvert.getArray(response, Response[].class);
                        if (responses == null || responses.length == 0) {
                            return;
                        }
                        // Only code 200 is a successful spin; any other code only shows the
                        // server's meaning.
                        if (responses[0].getResponseCode() == 200) {
                            // The wheel turns only after the server has decided, so the animation
                            // shows the server's result.
                            turnWheel(responses[0].getResult());
                            showMessage(responses[0].getResourceMeaning());
                            // Reloaded because the server has changed the coins and the winners
                            // list.
                            loadUserInfo();
                            loadWinners();
                        } else {
                            showMessage(responses[0].getMeaning());
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                rotateView.imgRotate.setEnabled(true);
                // A failed request shows a fixed text rather than a server message.
                showMessage(getString(R.string.failed_to_connect));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley reads these when it builds the POST body, so the id is taken at send
                // time.
                params.put("user_id", authenticationService.getFireBaseUser().getUid());
                return params;
            }
        };
        request.setShouldCache(false);
        volleyService.getRequestQueue(this).add(request);
    }

    /**
     * Five full turns, then on to a stop that depends on the coins won.
     */
    void turnWheel(int coins) {
        // Example from wheelAngle 0 with 50 coins: 50 × 37 = 1850, 1850 % 360 = 50, so toAngle = 0
        // + 1800 + 50 = 1850.
        float toAngle = wheelAngle + 360 * 5 + (coins * 37) % 360;
        RotateAnimation rotateAnimation = new RotateAnimation(wheelAngle, toAngle,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Three seconds, slowing toward the end.
        rotateAnimation.setDuration(3000);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        // Keeps the final frame, so the wheel stays where it stopped instead of snapping back.
        rotateAnimation.setFillAfter(true);
        rotateView.imgRotate.startAnimation(rotateAnimation);
        // Kept below 360 so the angle never grows: 1850 % 360 = 50, and a next spin of 10 coins
        // runs from 50 to 1860 and leaves 60.
        wheelAngle = toAngle % 360;
    }

    void showMessage(String message) {
        rotateView.txt_message.setText(message);
        // The message box is made visible on each call; nothing in this class hides it again.
        rotateView.ln_message.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen rather than navigating to a parent.
        finish();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing sees the result first; only a result it does not claim goes on to the activity
        // and the authentication service.
        if (!inAppBillingService.getBillingProcessor(this).handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
            authenticationService.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the auth listener from opening the sign-in screen on this closed activity later.
        authenticationService.removeListener();
        super.onDestroy();
    }

    //region: BillingProcessor.IBillingHandler

    /**
     * As in MainActivity: "premium" removes the ads, a coin pack is credited by the server.
     */
    @Override
    public void onProductPurchased(@NonNull String productId, TransactionDetails details) {
        // This activity is passed as context so the shared handler can act here.
        MainActivity.onProductPurchased(this, productId, inAppBillingService, buyCoinService);
    }

    /**
     * Restored purchases, billing errors and initialization are ignored on this screen.
     */
    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
    }

    //endregion
}
