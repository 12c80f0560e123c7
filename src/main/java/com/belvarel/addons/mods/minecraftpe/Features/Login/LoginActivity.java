/*
 * Sign-in screen whose steps must run in order in onCreate: inject the service through the app's
 * general component, register on the app bus, and then hand control to the authentication service.
 * It closes on one of two paths: the sign-in screen returns cancelled, or a bus event arrives
 * while the service reports a signed-in user. On destroy it undoes the bus registration and the
 * auth listener.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Signs the user in: AuthenticationService opens the sign-in screen when nobody is signed in, then
 * logs the user in on the server and posts "removeAds" on the Otto bus, which closes this
 * activity and returns to the app.
 */
public class LoginActivity extends AppCompatActivity {

    @Inject
    IAuthenticationService authenticationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so the activity has its content before the service may start
        // another screen.
        setContentView(R.layout.activity_login);
        ((MineCraftApp) getApplication()).getGeneralComponent().Inject(this);
        ((MineCraftApp) getApplication()).getBus().register(this);
        // Needs the field filled by Inject above, and comes after the bus registration so
        // onAuthStateEvent already listens when the result is posted.
        authenticationService.CheckAuthState(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every result, so the service sees the sign-in answer before the cancel
        // check below may close the activity.
        authenticationService.onActivityResult(requestCode, resultCode, data);
        // The user left the sign-in screen without signing in.
        if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    /**
     * Otto, from AuthenticationService once the server log-in is done.
     */
    @Subscribe
    public void onAuthStateEvent(String event) {
        // Every String posted on the bus lands here whatever its text; only the signed-in state
        // decides whether to close.
        if (authenticationService.isLogin()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        ((MineCraftApp) getApplication()).getBus().unregister(this);
        // Stops the auth listener from opening the sign-in screen on this closed activity later.
        authenticationService.removeListener();
        // Both unregistrations come before super so no late event or listener call reaches a
        // destroyed activity.
        super.onDestroy();
    }
}
