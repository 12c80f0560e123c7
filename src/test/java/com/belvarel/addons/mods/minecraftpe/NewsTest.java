/*
 * Robolectric tests of the news screen opened from the drawer. They cover the list grouped under
 * day headers in either order, a news page rendered as HTML in a WebView with its comment count,
 * and the comment list with posting. Texts are read from the laid-out views, and the server-side
 * checks read the comments of news "1". The posting checks cover a blank comment, a stored one and
 * one the server refuses.
 */
package com.belvarel.addons.mods.minecraftpe;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news list by day, a news page with its comment count, and its comments. */
@Config(qualifiers = "w411dp-h1400dp-mdpi")
public class NewsTest extends AppTestBase {
    /**
     * Each day's header followed by its news, as the list shows them newest first. The other order
     * reverses the days but keeps each day's news in the same order.
     */
    private static final List<String> NEWEST_FIRST = Arrays.asList(
            "June 13, 2024", "Top 5 castle maps of the month", "Trial chambers: what is new in 1.21",
            "June 10, 2024", "Mob vote results are in", "How to install add-ons step by step",
            "June 05, 2024", "Skin contest winners",
            "June 01, 2024", "Texture pack spotlight: Faithful Style");

    private void openNews() {
        startApp();
        // Drawer row 1 opens the news. The wait ends once the oldest day's header is laid out.
        tapDrawerRow(1);
        waitFor("the news list", () -> findText(activity.findViewById(R.id.content), "June 01, 2024") != null);
    }

    private List<String> newsTexts() {
        return texts(activity.findViewById(R.id.recyclerView));
    }

    @Test
    public void newsAreGroupedByDayInBothOrders() {
        openNews();
        assertEquals(NEWEST_FIRST, newsTexts());

        Spinner order = activity.findViewById(R.id.spFilter);
        // Spinner position 1 is the oldest-first order.
        order.setSelection(1);
        idle();
        assertEquals(Arrays.asList(
                "June 01, 2024", "Texture pack spotlight: Faithful Style",
                "June 05, 2024", "Skin contest winners",
                "June 10, 2024", "Mob vote results are in", "How to install add-ons step by step",
                "June 13, 2024", "Top 5 castle maps of the month", "Trial chambers: what is new in 1.21"),
                newsTexts());
    }

    @Test
    public void aNewsPageShowsItsTextAndCommentsAndTakesAComment() {
        signIn("alex", "Alex");
        openNews();
        tapText("Trial chambers: what is new in 1.21");
        WebView page = activity.findViewById(R.id.webView);
        // The page is loaded with loadDataWithBaseURL, whose last call the WebView shadow records.
        waitFor("the page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // The markup itself, not its text alone.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data,
                shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>Version 1.21 adds trial chambers"));
        waitFor("the comment count", () -> findText(page.getRootView(), "Comments (2)") != null);

        // Tapping the count opens the comment list, which puts the oldest comment at the top.
        tapText("Comments (2)");
        waitFor("the comments", () -> findText(activity.findViewById(R.id.rcComment), "The mace is too strong.") != null);
        // Oldest at the top.
        List<String> shown = texts(activity.findViewById(R.id.rcComment));
        assertTrue(shown.toString(), shown.indexOf("Trial chambers are so much fun!") < shown.indexOf("The mace is too strong."));

        EditText box = activity.findViewById(R.id.edtComment);
        // Whitespace-only text is sent first, so only the second send should add a comment. The
        // server then holds three, the new one first, and the count reads three.
        box.setText("   ");
        tapText("Send");
        box.setText("Found three vaults!");
        tapText("Send");
        waitFor("the new comment", () -> findText(activity.findViewById(R.id.rcComment), "Found three vaults!") != null);
        // The blank one never reached the server.
        assertEquals(3, server.getNewsComments("1").size());
        assertEquals("Found three vaults!", server.getNewsComments("1").get(0).comment_message);
        assertEquals("alex", server.getNewsComments("1").get(0).user_id);
        assertNotNull(findText(page.getRootView(), "Comments (3)"));

        // A comment the server does not take goes back into the box, and the user is told.
        server.failNext("news/create_news_comment");
        box.setText("Where is the fourth?");
        tapText("Send");
        // The wait ends when the refused text is back in the box, and the server still holds three
        // comments.
        waitFor("the comment back in the box", () -> box.getText().toString().equals("Where is the fourth?"));
        assertEquals(activity.getString(R.string.failed_to_connect), ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.getNewsComments("1").size());
    }
}
