/*
 * Robolectric tests for the per-type list screen, reached through the home page's map tile or a
 * home row's More button. They cover paging while scrolling, the category and order spinners,
 * favourites, a failed page with its retry dialog, and pull-to-refresh. Every helper finds the
 * list screen by its fragment tag in the activity held by the test base, so openMaps or another
 * path to that screen must come first. Rows are read from laid-out children, so the tall test
 * screen decides which rows can be seen.
 */
package com.belvarel.addons.mods.minecraftpe;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.Utils.SharedPreference;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list of one type (FragmentListItem), opened from the home page's Map tile: the seed holds
 * 27 maps, so the list has a first page of 20 and a short second page of 7.
 */
@Config(qualifiers = "w411dp-h1000dp-mdpi")
public class ListItemTest extends AppTestBase {

    @Test
    public void mapTileListsMapsPageByPageAndNarrowsByCategory() {
        RecyclerView list = openMaps();
        // The first request returns a full page of twenty rows. The top row is the newest map,
        // with name, author, category, version and downloads in that order.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        List<String> row = texts(list.getChildAt(0));
        assertEquals("name, author, category, version, downloads of the newest map",
                Arrays.asList("Castle Black", "Northwatch", "Adventure", "1.0", "21200"), row);
        assertEquals("Dragon Castle", names(list).get(1));

        // Scrolling to the last row of the first page starts the next page request, and the seven
        // remaining maps bring the count to 27.
        list.scrollToPosition(19);
        idle();
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 27);
        list.scrollToPosition(26);
        idle();
        assertTrue(names(list).contains("Movie Theater"));
        // The second page was shorter than a page: reaching the end asks for no more (no progress row).
        assertEquals(27, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(26));

        // Picking a category narrows the list to that category's three maps, and switching the
        // order to Hottest reorders the same three.
        select(R.id.spCategory, "Minigame");
        assertEquals(Arrays.asList("Hunger Games Arena", "Bed Wars", "Hide and Seek"), names(list));
        select(R.id.spFilter, "Hottest");
        assertEquals(Arrays.asList("Bed Wars", "Hunger Games Arena", "Hide and Seek"), names(list));

        // Tapping the third row opens the detail fragment, which shows the tapped map's name once
        // it has loaded.
        list.getChildAt(2).performClick();
        idle();
        View detail = activity.getSupportFragmentManager().findFragmentByTag(Const.TAG_ITEM_DETAIL_FRAGMENT).getView();
        waitFor("the detail of Hide and Seek", () -> findText(detail, "Hide and Seek") != null);
    }

    @Test
    public void moreOnTheHomeMapRowListsTheMostDownloadedFirst() {
        startApp();
        waitFor("the home page's map row", () -> findText(activity.getWindow().getDecorView(), "Popular Map") != null);
        // The More button is looked up inside the heading's parent, the home row that holds
        // "Popular Map".
        View row = (View) findText(activity.getWindow().getDecorView(), "Popular Map").getParent();
        row.findViewById(R.id.btnGroupMore).performClick();
        idle();
        RecyclerView list = screen().findViewById(R.id.recyclerView);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        // Bed Wars is among the oldest maps: only a page asked for in download order holds it.
        assertEquals(Arrays.asList("Skyblock Survival", "Bed Wars", "Find the Button"), names(list).subList(0, 3));
        // A list opened from this row starts with Hottest already chosen in its order spinner.
        assertEquals("Hottest", ((Spinner) screen().findViewById(R.id.spFilter)).getSelectedItem());
    }

    @Test
    public void starredItemIsKeptAsFavouriteAndShownUnderFavourites() {
        RecyclerView list = openMaps();
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        // The star toggles a row's favourite state. Its drawable becomes the checked star and
        // SharedPreference saves the item, while the other rows keep the plain star.
        star(list, "Dragon Castle").performClick();
        idle();
        assertEquals(R.drawable.ic_star_checked, drawableId(star(list, "Dragon Castle")));
        assertEquals(R.drawable.ic_star, drawableId(star(list, "Castle Black")));
        assertEquals(Arrays.asList("Dragon Castle"), favouriteNames());

        // The Favorites filter shows only the saved items.
        select(R.id.spFilter, "Favorites");
        assertEquals(Arrays.asList("Dragon Castle"), names(list));

        // A page may still arrive and redraw the favourites list: keep hold of the tapped star.
        ImageView favourite = star(list, "Dragon Castle");
        // A second tap unsets the favourite: the held view shows the plain star again and
        // SharedPreference keeps no favourites.
        favourite.performClick();
        idle();
        assertEquals(R.drawable.ic_star, drawableId(favourite));
        assertEquals(new ArrayList<String>(), favouriteNames());
    }

    @Test
    public void failedPageKeepsItsProgressRowUntilRetried() {
        // The next item-by-type request fails, so the first page never arrives. The list holds
        // only its progress row, and the network dialog opens.
        server.failNext("general/get_item_by_type_v3");
        RecyclerView list = openMaps();
        waitFor("the retry dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("network dialog") != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("the progress row", 0, list.getAdapter().getItemViewType(0));

        // Retry repeats the request, which now succeeds, and the twenty rows replace the progress
        // row.
        activity.getSupportFragmentManager().findFragmentByTag("network dialog").getView().findViewById(R.id.btnRetry).performClick();
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        assertEquals("Castle Black", names(list).get(0));
    }

    @Test
    public void swipingDownReloadsFromTheServer() {
        RecyclerView list = openMaps();
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        // Item 15, shown in the top row, gets new downloads on the server after the first load.
        // The figure shows only if the swipe fetched fresh data, and the count staying 20 shows
        // that the reload replaced the page rather than appending to it.
        server.getItem("15").download_count = "99999";
        swipeDown(list);
        waitFor("the reloaded page", () -> texts(list.getChildAt(0)).contains("99999"));
        assertEquals(20, list.getAdapter().getItemCount());
        // The layout must stop refreshing once the swipe helper has ended the spinner animation.
        assertFalse("the spinner stops", ((SwipeRefreshLayout) list.getParent()).isRefreshing());
    }

    private RecyclerView openMaps() {
        startApp();
        waitForHome();
        activity.findViewById(R.id.lnMap).performClick();
        idle();
        return screen().findViewById(R.id.recyclerView);
    }

    /** The list screen's view. */
    private View screen() {
        return activity.getSupportFragmentManager().findFragmentByTag(Const.TAG_LIST_ITEM_FRAGMENT).getView();
    }

    /** The names of the shown rows, top to bottom. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Rows without a name view, such as the progress row, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_name);
            if (name != null)
                names.add(name.getText().toString());
        }
        return names;
    }

    private static ImageView star(RecyclerView list, String name) {
        // Indexes names(list) by child position, which matches only while every laid-out child is
        // an item row. A missing name fails the test and lists the shown names.
        for (int i = 0; i < list.getChildCount(); i++)
            if (names(list).get(i).equals(name))
                return list.getChildAt(i).findViewById(R.id.item_favorite);
        throw new AssertionError("no row " + name + " in " + names(list));
    }

    private static int drawableId(ImageView view) {
        // Robolectric's drawable shadow records the resource id the drawable was created from,
        // which tells the two star icons apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The names of the favourites kept by SharedPreference. */
    private List<String> favouriteNames() {
        List<String> names = new ArrayList<>();
        for (Item item : new SharedPreference().getFavorites(activity))
            names.add(item.getItemName());
        return names;
    }

    /** Picks the spinner entry showing text, as the drop-down does. */
    private void select(int spinnerId, String text) {
        Spinner spinner = screen().findViewById(spinnerId);
        // Selects the first entry equal to the text, then idles so the selection listener and any
        // reload it starts can run. If no entry matches, the test fails.
        for (int i = 0; i < spinner.getCount(); i++)
            if (text.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        throw new AssertionError("no entry " + text);
    }

    /** Pulls the list down from its top, as a finger does. */
    private void swipeDown(View list) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Eleven events 16 ms apart: a down at y 20, nine moves each 60 px lower, and an up at y
        // 620. That is enough downward travel from the top to start a refresh.
        for (int i = 0; i <= 10; i++)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, 20 + i * 60, 0));
        assertTrue("the pull starts the spinner", layout.isRefreshing());
        // Advances the main looper one second so the spinner's animations run through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The layout tells its listener when the spinner's animation ends, through the spinner
        // view's onAnimationEnd: Robolectric runs view animations without calling it, so call it.
        try {
            Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            circle.setAccessible(true);
            end.setAccessible(true);
            end.invoke(circle.get(layout));
        } catch (ReflectiveOperationException e) {
            // An unreachable field or method fails the test instead of skipping the refresh end.
            throw new AssertionError(e);
        }
    }
}
