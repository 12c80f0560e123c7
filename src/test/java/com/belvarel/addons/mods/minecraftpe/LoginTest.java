/*
 * Robolectric tests of signing in and out through the drawer's log-in row, with the signed-in user
 * set directly on FirebaseAuth. LoginActivity is built from the intent MainActivity started, and
 * its request for the sign-in screen is answered with a result. The tests then check the user
 * stored on the server, the drawer row's text, and the static MainActivity.isPremium flag and
 * Const.unlocked_items. Because those two are static, each test reads them only after the log-in
 * or log-out it drives.
 */
package com.belvarel.addons.mods.minecraftpe;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Features.Login.LoginActivity;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in and out from the drawer's last row (Log in / Log out). The screen is tall enough
 * for the drawer to lay out all its rows.
 */
@Config(qualifiers = "h1400dp")
public class LoginTest extends AppTestBase {
    /**
     * Position of the Log in / Log out row in the drawer list, counted from its first entry.
     */
    private static final int LOG_IN_ROW = 9;

    @Test
    public void signingInFromTheDrawerCreatesTheUserOnTheServerAndOffersLogOut() {
        startApp();
        assertEquals("Log in", drawerRow(LOG_IN_ROW));

        // Leaving the sign-in screen signs nobody in.
        ActivityController<LoginActivity> cancelled = openLogIn();
        // On start, LoginActivity asks for the sign-in screen for a result. Answering
        // RESULT_CANCELED must finish it with no user.
        Intent request = shadowOf(cancelled.get()).getNextStartedActivityForResult().intent;
        shadowOf(cancelled.get()).receiveResult(request, Activity.RESULT_CANCELED, new Intent());
        assertTrue(cancelled.get().isFinishing());
        // Takes the cancelled activity through to destroy before a new one is opened.
        cancelled.pause().stop().destroy();
        assertEquals("Log in", drawerRow(LOG_IN_ROW));

        LoginActivity login = openLogIn().get();
        request = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(AuthUI.SIGN_IN_ACTION, request.getAction());
        // The user is set before the OK result is delivered, so the activity finds a signed-in
        // user when it handles the result.
        FirebaseAuth.getInstance().setCurrentUser(new FirebaseUser("dana", "Dana Fox", avatar("dana")));
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, new Intent());
        waitFor("the log-in", login::isFinishing);

        // The log-in created the server user with the account's name and photo link and zero
        // coins, and the drawer row now reads Log out.
        Store.User dana = server.getUser("dana");
        assertEquals("Dana Fox", dana.user_name);
        assertEquals(avatar("dana").toString(), dana.user_avatar);
        assertEquals(0, dana.getCoins());
        assertEquals("Log out", drawerRow(LOG_IN_ROW));
    }

    @Test
    public void anAccountWithoutAPhotoLogsInToo() {
        startApp();
        // A null photo still completes the log-in and stores the user.
        signIn("eve", "Eve Stone", null);
        waitFor("the user on the server", () -> server.getUser("eve") != null);
        assertEquals("Eve Stone", server.getUser("eve").user_name);
        assertEquals("Log out", drawerRow(LOG_IN_ROW));
    }

    @Test
    public void onlyAUserTheServerMarksPremiumBecomesPremium() {
        startApp();
        signIn("bella", "Bella Rivers");
        assertFalse(MainActivity.isPremium);
        // Tapping the row while signed in logs out, so the next sign-in starts from nobody.
        tapDrawerRow(LOG_IN_ROW);

        // Premium follows the server's flag for whoever signs in.
        server.setPremium("dana", true);
        signIn("dana", "Dana Fox");
        assertTrue(MainActivity.isPremium);
    }

    @Test
    public void loggingOutForgetsTheUserTheirUnlockedItemsAndPremium() {
        server.setPremium("chris", true);
        startApp();
        // One log-in (the auth listener's), so that no answer is still on its way at the log-out.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FirebaseAuth.getInstance().setCurrentUser(new FirebaseUser("chris", "Chris Miner", avatar("chris")));
        waitFor("the log-in", login::isFinishing);
        waitFor("chris's unlocked items", () -> Const.unlocked_items.containsKey("7"));
        assertTrue(MainActivity.isPremium);

        // The log-out clears the auth user, empties Const.unlocked_items and resets the premium
        // flag.
        tapDrawerRow(LOG_IN_ROW);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(Const.unlocked_items.isEmpty());
        assertFalse(MainActivity.isPremium);
        assertEquals("Log in", drawerRow(LOG_IN_ROW));
    }

    /** Taps the drawer's log-in row: MainActivity starts LoginActivity, built here from that intent. */
    private ActivityController<LoginActivity> openLogIn() {
        tapDrawerRow(LOG_IN_ROW);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, started).setup();
    }


    /** The text the drawer's row shows, as the list has laid it out. */
    private String drawerRow(int pos) {
        idle();
        ListView l = activity.findViewById(R.id.drawer_list);
        // Child views are indexed from the first visible position, so the list position is offset
        // by it before the row's first text is read.
        return texts(l.getChildAt(pos - l.getFirstVisiblePosition())).get(0);
    }
}
