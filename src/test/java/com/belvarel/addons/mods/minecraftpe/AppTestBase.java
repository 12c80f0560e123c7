/*
 * Gives the app's end-to-end tests a common setup and a set of helpers. Before each test it starts
 * the API server, clears the app's static state and empties the storage folder. Tests then start
 * the real MainActivity, sign in through LoginActivity, and find and tap views by their visible
 * text. With the looper paused, nothing the app posts runs until idle() or waitFor() drains the
 * main queue, so every action is followed by one of them.
 */
package com.belvarel.addons.mods.minecraftpe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvarel.addons.mods.minecraftpe.DependencyInjection.Constant;
import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Features.HomePage.FragmentHome;
import com.belvarel.addons.mods.minecraftpe.Features.Login.LoginActivity;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API replacement and the app as a user starts it, and drives the main looper while
 * the app's worker threads (Volley, AsyncTask, downloads) post back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected ApiServer server;
    protected MainActivity activity;

    @Before
    public void startServer() throws ReflectiveOperationException {
        server = ApiServer.start();
        // reset runs before every test, so data that one test put on the server does not reach the
        // next.
        server.reset();
        // The app's statics outlive a test in Robolectric's sandbox: start each test signed out.
        FirebaseAuth.resetInstance();
        MainActivity.isPremium = false;
        Const.unlocked_items.clear();
        MainActivity.mPermissionHelpers.clear();
        // Constant's folders are computed once per sandbox, from the storage of the test that
        // loaded it: make that the storage of every test, and empty it.
        File storage = new File(Constant.GAMES_DIR).getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        storage.mkdirs();
        // deleteOldData keeps the folder itself and removes only what is inside, so Constant's
        // paths stay valid.
        Utils.deleteOldData(storage);
        // ButterKnife's click debouncing is static and re-enabled by a post: a post dropped with
        // the last test's looper would swallow this test's clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Signs in as the drawer's log-in entry does: LoginActivity asks for sign-in, the test plays
     * the sign-in service's part through the Firebase stand-in, and the app logs in on the server.
     */
    protected void signIn(String uid, String name) {
        signIn(uid, name, avatar(uid));
    }

    /** As signIn(uid, name), for an account with this photo (null: none). */
    protected void signIn(String uid, String name, Uri photo) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // LoginActivity's setup starts the sign-in screen for a result; the test takes that
        // request instead of letting it run.
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        // The user is set before the result is delivered, so the activity's result handler finds a
        // signed-in user.
        FirebaseAuth.getInstance().setCurrentUser(new FirebaseUser(uid, name, photo));
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, new Intent());
        // waitFor keeps draining the looper, so the log-in's replies can arrive, until the
        // activity finishes itself.
        waitFor("the log-in", login::isFinishing);
    }

    protected MainActivity startApp() {
        // setup drives the activity through create, start and resume, and on to its first layout.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what the lifecycle callbacks posted, but not replies still pending on worker
        // threads; callers wait for those with waitFor.
        idle();
        return activity;
    }

    /** Waits for the home page's six groups, and gives the home page. */
    protected FragmentHome waitForHome() {
        waitFor("the home page", () -> {
            Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.content);
            // Both checks are needed: the fragment may be shown before its adapter exists or
            // before it holds all six groups.
            return home instanceof FragmentHome && ((FragmentHome) home).groupAdapter != null
                    && ((FragmentHome) home).groupAdapter.getItemCount() == 6;
        });
        return (FragmentHome) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** How many back-stack listeners the activity's fragment manager holds. */
    protected int backStackListeners() throws ReflectiveOperationException {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The field is read by reflection from the manager's class, so this depends on that
        // field's name. The list is null when no listener was ever added.
        Field listeners = manager.getClass().getDeclaredField("mBackStackChangeListeners");
        listeners.setAccessible(true);
        List<?> list = (List<?>) listeners.get(manager);
        return list == null ? 0 : list.size();
    }

    /** The photo the sign-in service gives the user. */
    protected static Uri avatar(String uid) {
        return Uri.parse("https://api.example/mine-craft-sv/index.php/files/thumb/" + uid + ".png");
    }

    /** Taps the drawer's row (0 Home, 1 News, ... 9 Log in / Log out). */
    protected void tapDrawerRow(int row) {
        ListView drawer = activity.findViewById(R.id.drawer_list);
        // performItemClick needs a row view, so one is built from the adapter; rows scrolled out
        // of sight may have none on screen.
        drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, row);
        idle();
    }

    protected void idle() {
        // Runs every task due on the paused main looper, including ones posted while running, but
        // does not advance the looper's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    protected void waitFor(String what, BooleanSupplier condition) {
        // The limit is wall-clock time, since the awaited work runs on real background threads
        // while the looper's clock stands still.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean())
                return;
            // The deadline is checked only after the condition has failed, so a condition met on
            // the last pass still counts.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                // The short sleep gives background threads time to post before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The texts of the shown TextViews under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Views that are invisible or gone are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    protected List<String> screenTexts() {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown view under root whose text is exactly text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE)
            return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Taps the view showing text, or its nearest clickable parent, as a finger would. */
    protected void tapText(String text) {
        View v = findText(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows \"" + text + "\" in " + screenTexts(), v != null);
        // Climbs until it reaches a clickable view or the root; a text that sits inside no
        // clickable view ends up tapping the topmost view reached.
        while (!v.isClickable() && v.getParent() instanceof View)
            v = (View) v.getParent();
        v.performClick();
        idle();
    }
}
