/*
 * Checks the home page and its start-up rules against the server's seeded items, comparing screen
 * texts with values computed from server.getItem. Start-up compares a data version stored through
 * SharedPreference with the server's, reloading and clearing the Volley disk cache when the stored
 * one is lower; tests set the stored value before startApp to choose that path. Helpers reach
 * fragments through the support FragmentManager: content() is whatever fills R.id.content,
 * groups() is the home list, and listTexts() reads the list screen opened on top. opened()
 * restarts the app and returns only dialogs shown by that start, so prompts can be counted across
 * repeated opens.
 */
package com.belvarel.addons.mods.minecraftpe;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.belvarel.addons.mods.minecraftpe.Features.HomePage.DataList.ModGroup;
import com.belvarel.addons.mods.minecraftpe.Features.HomePage.FragmentHome;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.FragmentItemDetail;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Utils.SharedPreference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.IntStream;

import apiserver.ApiServer;
import apiserver.Store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home page (hot items by type, tiles, news slider) and the rules of its start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h3000dp-mdpi")
public class HomePageTest extends AppTestBase {
    /**
     * Indexed by type id minus one: type "1" is AddOn and "6" is Seed, in the order of the home
     * groups.
     */
    private static final String[] TYPES = {"AddOn", "Mod", "Map", "Skin", "Texture", "Seed"};
    private static final String RATE = "Rate this app";

    @Test
    public void homeShowsSixGroupsOfTheMostDownloadedItems() {
        startApp();
        // The 3000dp height keeps all six group rows laid out, since findViewByPosition returns
        // null for rows that are not attached.
        RecyclerView groups = waitForGroups();
        assertTrue(activity.findViewById(R.id.toolbar) instanceof Toolbar && activity.getSupportActionBar() != null);
        for (int tile : new int[]{R.id.lnAddOn, R.id.lnModPE, R.id.lnMap, R.id.lnSkin, R.id.lnTexture, R.id.lnSeed})
            assertNotNull(activity.findViewById(tile));
        assertTrue(content() instanceof FragmentHome);
        for (int g = 0; g < 6; g++) {
            // The seed's six most downloaded items of the type, most downloaded first.
            String type = "" + (g + 1);
            List<String> expected = new ArrayList<>(Arrays.asList("Popular " + TYPES[g], "More"));
            // Expected texts come from seed ids 1 to 61: filter by type, sort by download count
            // descending, keep six, then add each name with its count text. For example, group 0
            // expects "Popular AddOn", "More" and six name–count pairs.
            IntStream.rangeClosed(1, 61).mapToObj(id -> server.getItem("" + id)).filter(item -> item.type_id.equals(type))
                    .sorted(Comparator.comparingInt(Store.Item::getDownloadCount).reversed()).limit(6)
                    .forEach(item -> expected.addAll(Arrays.asList(item.item_name, item.download_count)));
            assertEquals(expected, texts(groups.getLayoutManager().findViewByPosition(g)));
        }
        // The first Map card's thumbnail comes from the server.
        ImageView thumb = groups.getLayoutManager().findViewByPosition(2).findViewById(R.id.thumbnail);
        // The placeholder bitmap is the reference, and the wait ends only when the thumbnail holds
        // a different bitmap object.
        Bitmap placeholder = ((BitmapDrawable) activity.getDrawable(R.drawable.default_image)).getBitmap();
        waitFor("the thumbnail", () -> thumb.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumb.getDrawable()).getBitmap() != placeholder);
    }

    @Test
    public void tapsOpenTheItemTheListsAndTheNews() {
        startApp();
        waitForGroups();
        tapText("Skyblock Survival");
        // Tapping an item replaces the content with FragmentItemDetail for that item.
        assertEquals("Skyblock Survival", ((FragmentItemDetail) content()).currentItem.getItemName());
        back();

        // Group 2 is Map, and its More button opens the full list of maps.
        waitForGroups().getLayoutManager().findViewByPosition(2).findViewById(R.id.btnGroupMore).performClick();
        List<String> maps = listTexts();
        // Most downloaded first (the newest map, Castle Black, is 7th).
        assertTrue(maps.toString(), maps.contains("Skyblock Survival") && maps.indexOf("Skyblock Survival") < maps.indexOf("Castle Black"));
        back();

        SearchView search = activity.findViewById(R.id.search_view);
        // An expanded search is collapsed when a type tile is tapped.
        search.setIconified(false);
        activity.findViewById(R.id.lnSkin).performClick();
        assertTrue(search.isIconified());
        assertTrue(listTexts().contains("Ninja Skin"));
        back();

        // The slider holds the news, newest first; a tap opens its detail.
        String title = "Top 5 castle maps of the month";
        waitFor("the news", () -> findText(activity.getWindow().getDecorView(), title) != null);
        tapText(title);
        // The news detail is found by its fragment tag, and its WebView's last loadDataWithBaseURL
        // call carries the markup.
        WebView page = fragments().findFragmentByTag("NewsDetailFragment").getView().findViewById(R.id.webView);
        waitFor("the news page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // The page's markup is loaded as it is.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>Our readers picked Castle Black"));
    }

    @Test
    public void serverErrorOffersRetry_unreachableServerFallsBackToCacheElseSaysSo() {
        // The server's data version: no second request for the items.
        new SharedPreference().saveDataVersion(RuntimeEnvironment.getApplication(), 5);
        // failNext fails only the next hot-items request, so the retry that follows succeeds.
        server.failNext("mainhome/get_hot_items_home");
        startApp();
        waitFor("the retry dialog", () -> fragments().findFragmentByTag("network dialog") != null);
        DialogFragment dialog = (DialogFragment) fragments().findFragmentByTag("network dialog");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.btnRetry).performClick();
        waitForGroups();
        // After retry the dialog fragment must be removed, not just hidden.
        assertFalse(dialog.isAdded());

        // With the server stopped, a start still shows the groups from the cache. Once the cache
        // is cleared, the next start has nothing to show and raises the toast.
        server.stop();
        try {
            startApp();
            waitForGroups();
            cache().clear();
            startApp();
            waitFor("the message", () -> "Check your internet connection !!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restarting in finally brings the server back even when an assertion fails, so later
            // tests can reach it.
            ApiServer.start();
        }
    }

    @Test
    public void reloadForANewerDataVersionShowsTheItems_andReturningShowsThemOnce() throws ReflectiveOperationException {
        // The first load fails; the newer data version (stored 0, the server's 5) loads them again.
        server.failNext("mainhome/get_hot_items_home");
        startApp();
        waitForHome();
        // Counts back-stack listeners before the rebuilds, because each return home builds the
        // view again and must not register another one.
        int listeners = backStackListeners();
        // A search takes the home page's place; back builds its view again.
        for (int i = 0; i < 2; i++) {
            ((SearchView) activity.findViewById(R.id.search_view)).setQuery("Castle", true);
            idle();
            back();
            waitForHome();
        }
        FragmentHome home = waitForHome();
        // Exactly six items per group shows that neither the reload nor the rebuilt views added a
        // second copy.
        for (int g = 0; g < 6; g++)
            assertEquals(6, ((ModGroup) home.groupAdapter.getDataSource().get(g)).getListSingleItem().size());
        assertEquals(listeners, backStackListeners());
    }

    @Test
    public void ratePromptUntilRated_updatePromptWhenOutdated() {
        // The stored open count reaches 3 on the third open; the prompt comes on the next one.
        for (int open = 1; open <= 3; open++)
            assertNull("open " + open, opened(RATE));
        tap(opened(RATE), "Later");
        assertNull(opened(RATE));
        assertNull(opened(RATE));
        tap(opened(RATE), "OPEN PLAY STORE");
        // The store button opens the app's Play Store page by package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(opened(RATE));

        assertNull(opened("New version available"));
        // Changing the installed version code through the shadow package manager makes the next
        // start offer the update.
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 48;
        assertNotNull(opened("New version available"));
    }

    @Test
    public void higherDataVersionClearsTheRequestCache() throws InterruptedException {
        DiskBasedCache cache = cache();
        SharedPreference preference = new SharedPreference();
        // The server's data version is 5: the same stored version keeps the cache...
        preference.saveDataVersion(RuntimeEnvironment.getApplication(), 5);
        // A one-byte marker entry shows whether the cache was cleared.
        cache.put("marker", new Cache.Entry() {{ data = new byte[1]; }});
        startApp();
        waitForGroups();
        // A fixed wait of about one second (25 idles, 40 ms apart) lets the version check finish.
        // The test is proving that nothing was cleared, so there is no change it could wait for.
        for (int i = 0; i < 25; i++, Thread.sleep(40))
            idle();
        assertNotNull(cache.get("marker"));
        // ...a stored 4 clears it.
        preference.saveDataVersion(activity, 4);
        startApp();
        // With the stored 4 below the server's 5, the start stores 5 and clears the cache.
        waitFor("the version", () -> preference.getDataVersion(activity) == 5);
        assertNull(cache.get("marker"));

        // A version that is no number changes nothing.
        server.answerNext("general/get_data_version", "");
        preference.saveDataVersion(activity, 4);
        cache.put("marker", new Cache.Entry() {{ data = new byte[1]; }});
        startApp();
        waitForGroups();
        for (int i = 0; i < 25; i++, Thread.sleep(40))
            idle();
        // The stored 4 stays and the marker survives.
        assertEquals(4, preference.getDataVersion(activity));
        assertNotNull(cache.get("marker"));
    }

    private RecyclerView waitForGroups() {
        waitForHome();
        return groups();
    }

    private RecyclerView groups() {
        Fragment home = content();
        // Returns null until the home fragment has a view, so callers' waits can poll it.
        return home instanceof FragmentHome && home.getView() != null ? home.getView().findViewById(R.id.recyclerView) : null;
    }

    /** The app's request cache (VolleyService's queue keeps it there). */
    private static DiskBasedCache cache() {
        return new DiskBasedCache(new File(RuntimeEnvironment.getApplication().getCacheDir(), "volley"));
    }

    private FragmentManager fragments() {
        return activity.getSupportFragmentManager();
    }

    private Fragment content() {
        return fragments().findFragmentById(R.id.content);
    }

    /** What the list screen opened over the home page shows, once loaded. */
    private List<String> listTexts() {
        // idle first lets the pending fragment transaction commit, so findFragmentByTag finds the
        // list.
        idle();
        Fragment list = fragments().findFragmentByTag(Const.TAG_LIST_ITEM_FRAGMENT);
        // Waits for more than six texts, so the list already holds loaded rows.
        waitFor("the list", () -> list.getView() != null && texts(list.getView()).size() > 6);
        return texts(list.getView());
    }

    private void back() {
        // Pops synchronously so the previous screen is back before idle runs its follow-up work.
        fragments().popBackStackImmediate();
        idle();
    }

    /** Opens the app again: the dialog with this title it shows, or null. */
    private Dialog opened(String title) {
        // Counting the shown dialogs before the start limits the search to dialogs this start
        // opened.
        int before = ShadowDialog.getShownDialogs().size();
        startApp();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (Dialog dialog : shown.subList(before, shown.size()))
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(title))
                return dialog;
        return null;
    }

    private void tap(Dialog dialog, String button) {
        assertNotNull(dialog);
        // findText gives null when no such button exists, and the click then throws.
        findText(dialog.getWindow().getDecorView(), button).performClick();
        idle();
    }
}
