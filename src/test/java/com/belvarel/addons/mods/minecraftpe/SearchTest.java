/*
 * Robolectric tests of the toolbar search. Submitting a keyword puts the search result fragment in
 * the content container as the single back-stack entry. The tests then read the result count and
 * rows, narrow by category, reorder, filter favourites and open a result. The helpers read views
 * from the activity held by the test base, so search must run before count, names or row.
 */
package com.belvarel.addons.mods.minecraftpe;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.FragmentItemDetail;
import com.belvarel.addons.mods.minecraftpe.Features.Search.SearchResultFragment;
import com.belvarel.addons.mods.minecraftpe.Model.Const;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.*;

/** The toolbar search and its result screen. */
@Config(qualifiers = "w411dp-h3000dp-mdpi")
public class SearchTest extends AppTestBase {

    @Test
    public void searchFindsTheNamesNarrowsByCategoryOrdersAndOpensAResult() {
        startApp();
        search("Castle");
        assertEquals("Results: 10", count());
        // Compared as sets, so only which ten names match is checked here, not their order.
        assertEquals(new HashSet<>(Arrays.asList("Castle Guards Add-On", "Castle Siege Weapons", "Castle Builder Mod",
                "Castle Black", "Dragon Castle", "Castle on the Hill", "Medieval Castle Kingdom", "Castle Guard Skin",
                "Medieval Castle Textures", "Castle Ruins Seed")), new HashSet<>(names()));

        // Category entry 17 is Fantasy, and select checks that label before picking it.
        select(R.id.spCategory, 17, "Fantasy");
        assertEquals("Results: 4", count());
        assertEquals(Arrays.asList("Dragon Castle", "Castle Guard Skin", "Medieval Castle Textures", "Castle Guards Add-On"), names());
        // Hottest reorders the same four results.
        select(R.id.spFilter, 1, "Hottest");
        assertEquals(Arrays.asList("Dragon Castle", "Castle Guards Add-On", "Medieval Castle Textures", "Castle Guard Skin"), names());

        // The star keeps the item among the favourites; "Favorites" shows only those.
        row("Castle Guard Skin").findViewById(R.id.item_favorite).performClick();
        idle();
        select(R.id.spFilter, 2, "Favorites");
        assertEquals(Arrays.asList("Castle Guard Skin"), names());
        assertEquals("Results: 1", count());

        tapText("Castle Guard Skin");
        // The detail replaces the results in the content container and holds the tapped item.
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("Castle Guard Skin", ((FragmentItemDetail) detail).currentItem.getItemName());
    }

    @Test
    public void keywordThatMatchesNothingShowsNoResult_backLeavesNoListenerBehind() throws ReflectiveOperationException {
        startApp();
        // The count is taken before searching, so leaving the results must bring it back exactly.
        // A listener the results screen added and never removed would leave it higher.
        int listeners = backStackListeners();
        search("Netherite Unicorn");
        assertEquals("Results: 0", count());
        assertEquals(0, names().size());

        activity.getSupportFragmentManager().popBackStackImmediate();
        idle();
        assertEquals(listeners, backStackListeners());
    }

    /** Types the keyword in the toolbar search and submits it, then waits for the results. */
    private void search(String keyword) {
        SearchView searchView = activity.findViewById(R.id.search_view);
        searchView.setIconified(false);
        searchView.setQuery(keyword, true);
        idle();
        // Submitting collapses the search view back to its icon.
        assertTrue(searchView.isIconified());
        Fragment results = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(results instanceof SearchResultFragment);
        assertSame(results, activity.getSupportFragmentManager().findFragmentByTag(Const.TAG_SEARCH_FRAGMENT));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        // The hidden progress bar marks that the results have arrived.
        waitFor("the results", () -> results.getView().findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    }

    private String count() {
        return ((TextView) activity.findViewById(R.id.txtResultCount)).getText().toString();
    }

    private void select(int spinnerId, int position, String label) {
        Spinner spinner = activity.findViewById(spinnerId);
        // The label at the position must match, so a shift in the spinner's entries fails the test
        // rather than selecting the wrong entry.
        assertEquals(label, spinner.getAdapter().getItem(position));
        spinner.setSelection(position);
        idle();
    }

    /** The names of the result rows, top to bottom. */
    private List<String> names() {
        RecyclerView list = activity.findViewById(R.id.rcSearchResult);
        List<String> names = new ArrayList<>();
        // Reads every adapter position through the layout manager, which returns null for rows not
        // laid out. The very tall test screen leaves room for all ten results.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.add(((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.item_name)).getText().toString());
        return names;
    }

    private View row(String name) {
        RecyclerView list = activity.findViewById(R.id.rcSearchResult);
        // An absent name gives index -1, and findViewByPosition then returns null.
        return list.getLayoutManager().findViewByPosition(names().indexOf(name));
    }
}
