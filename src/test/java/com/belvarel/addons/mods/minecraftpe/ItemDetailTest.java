/*
 * Robolectric tests that drive the item detail screen through the running app. Each test opens an
 * add-on from the home page, finds the detail fragment by its tag and the pager's two pages by the
 * tags the pager gives its child fragments. It then checks what those pages show and what reached
 * the test server. The helpers share the activity and server held by the test base. openFromHome
 * must run first, because the page lookups return null until the detail and both of its pages have
 * views.
 */
package com.belvarel.addons.mods.minecraftpe;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.FragmentItemDetail;
import com.belvarel.addons.mods.minecraftpe.Features.Login.LoginActivity;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Utils.SharedPreference;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The item detail (FragmentItemDetail: TabInfoFragment, TabCommentFragment), opened from the home
 * page's "Popular AddOn" row. Castle Guards Add-On (item 1, category Fantasy) has two comments in
 * the seed; the other seven add-ons are its related items, the one of its own category first.
 */
@Config(qualifiers = "w411dp-h1400dp-mdpi")
public class ItemDetailTest extends AppTestBase {

    @Test
    public void itemFromHomeShowsItsInformationAndSuggestions() {
        // Item 1 is used throughout, so the server-side checks below read comments and reports
        // under the id "1".
        FragmentItemDetail detail = openFromHome("Castle Guards Add-On");
        View info = page(detail, 0);
        assertTrue(texts(info).containsAll(Arrays.asList("Castle Guards Add-On", "BlockSmith", "1.2", "Fantasy",
                "15420", "Armoured guards that patrol your castle walls and attack hostile mobs.")));
        // The image pager's adapter count is compared rather than its laid-out pages, since a
        // ViewPager keeps only a few pages around the current one laid out.
        assertEquals("its three images", 3, ((ViewPager) info.findViewById(R.id.vpItemImages)).getAdapter().getCount());
        RecyclerView suggest = info.findViewById(R.id.rcSuggest);
        // Suggestions arrive after the info page is shown, so the test waits for all seven related
        // items. The first is the one sharing the category, and the item itself is left out.
        waitFor("the suggestions", () -> suggest.getAdapter().getItemCount() == 7);
        List<String> shown = texts(suggest);
        assertEquals("Dragon Mounts Add-On", shown.get(0));
        assertFalse(shown.contains("Castle Guards Add-On"));
        // Each opened detail raises the view count kept by SharedPreference: it is one after this
        // first open and two after the suggestion below.
        assertEquals(1, new SharedPreference().getViewCount(activity));

        // Tapping a suggestion puts a new detail fragment under the same tag, so currentDetail now
        // returns it rather than the first.
        tapText("Dinosaurs Add-On");
        FragmentItemDetail next = currentDetail();
        assertNotSame(detail, next);
        assertTrue(texts(page(next, 0)).containsAll(Arrays.asList("Dinosaurs Add-On", "JurassicBlock", "3.1")));
        assertEquals(2, new SharedPreference().getViewCount(activity));

        // Back restores the very same first instance, not a rebuilt one, and its info page still
        // names the first item. A second back leaves the detail for the home page.
        tapBackArrow();
        assertSame(detail, currentDetail());
        assertEquals("Castle Guards Add-On", ((TextView) page(detail, 0).findViewById(R.id.txtItemName)).getText().toString());
        tapBackArrow();
        waitFor("the home page again", () -> findText(activity.getWindow().getDecorView(), "Popular AddOn") != null);
    }

    @Test
    public void signedInCommentIsStoredAndShown() {
        signIn("bella", "Bella Rivers");
        FragmentItemDetail detail = openFromHome("Castle Guards Add-On");
        ((ViewPager) detail.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        View comments = page(detail, 1);
        RecyclerView list = comments.findViewById(R.id.rcItemComment);
        waitFor("the comments", () -> list.getAdapter().getItemCount() == 2);
        // Each comment row gives several texts. Positions 0, 1 and 2 are the first row's author,
        // time and message, so 0 and 2 are compared here.
        assertEquals(Arrays.asList("Bella Rivers", "The guards need bows."), Arrays.asList(texts(list).get(0), texts(list).get(2)));

        ((EditText) comments.findViewById(R.id.edtItemComment)).setText("Works with 1.21 too.");
        // A signed-in send stores the comment and reloads the list from two to three rows. The new
        // comment comes first both on the server and on screen, with a relative time.
        comments.findViewById(R.id.btnSendItemComment).performClick();
        waitFor("the reloaded comments", () -> list.getAdapter().getItemCount() == 3);
        Store.Comment stored = server.getItemComments("1").get(0);
        assertEquals(Arrays.asList("bella", "Works with 1.21 too."), Arrays.asList(stored.user_id, stored.comment_message));
        assertEquals(Arrays.asList("Bella Rivers", "just now", "Works with 1.21 too."), texts(list).subList(0, 3));
    }

    @Test
    public void commentWhileSignedOutOpensSignInAndPostsNothing() {
        FragmentItemDetail detail = openFromHome("Castle Guards Add-On");
        // No tab switch is needed, because openFromHome already waited for both pager pages to
        // have views.
        View comments = page(detail, 1);
        EditText box = comments.findViewById(R.id.edtItemComment);
        box.setText("Hello");
        comments.findViewById(R.id.btnSendItemComment).performClick();
        idle();
        // Signed out, sending starts LoginActivity instead. It keeps the typed text in the box and
        // leaves the server's two seed comments unchanged.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Hello", box.getText().toString());
        assertEquals(2, server.getItemComments("1").size());
    }

    @Test
    public void reportIsCountedAndMoreListsTheRelatedItems() {
        FragmentItemDetail detail = openFromHome("Castle Guards Add-On");
        page(detail, 0).findViewById(R.id.btnReport).performClick();
        // The report is sent asynchronously, so the test waits for item 1's report count to reach
        // one and then for the confirming toast.
        waitFor("the report", () -> server.getItem("1").reports == 1);
        waitFor("the thanks", () -> "Thank you! The item was reported.".equals(ShadowToast.getTextOfLatestToast()));

        page(detail, 0).findViewById(R.id.btnMore).performClick();
        waitFor("the list of related items", () -> activity.getSupportFragmentManager().findFragmentByTag(Const.TAG_LIST_ITEM_FRAGMENT) != null);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag(Const.TAG_LIST_ITEM_FRAGMENT)
                .getView().findViewById(R.id.recyclerView);
        idle();
        // The list is built from the related items handed to it, so it requests no page and shows
        // no progress row: all seven rows are items.
        assertEquals("given items, no page request and no progress row", 7, list.getAdapter().getItemCount());
        assertEquals("Dinosaurs Add-On", names(list).get(0)); // newest first
    }

    /**
     * Starts the app, waits for home, opens the named item and returns its detail once both pager
     * pages have views.
     */
    private FragmentItemDetail openFromHome(String name) {
        startApp();
        waitForHome();
        tapText(name);
        FragmentItemDetail detail = currentDetail();
        waitFor("the detail", () -> page(detail, 0) != null && page(detail, 1) != null);
        return detail;
    }

    private FragmentItemDetail currentDetail() {
        return (FragmentItemDetail) activity.getSupportFragmentManager().findFragmentByTag(Const.TAG_ITEM_DETAIL_FRAGMENT);
    }

    /** The view of the detail's pager page (0 information, 1 comments). */
    private static View page(FragmentItemDetail detail, int position) {
        // The tag has the form FragmentPagerAdapter gives its page fragments,
        // "android:switcher:<pager id>:<position>". A null result means the page fragment, or its
        // view, does not exist yet.
        Fragment page = detail.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        return page == null ? null : page.getView();
    }

    private void tapBackArrow() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The navigation button is the toolbar child whose content description equals the
        // toolbar's navigation description. Idle afterwards lets the back step finish.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getNavigationContentDescription().equals(toolbar.getChildAt(i).getContentDescription()))
                toolbar.getChildAt(i).performClick();
        idle();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads every laid-out child's name view; a child without item_name would throw, so this
        // suits only lists made of item rows.
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        return names;
    }
}
