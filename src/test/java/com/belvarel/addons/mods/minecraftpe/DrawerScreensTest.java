/*
 * Exercises the drawer's secondary screens by making fixture folders under Constant's pack and
 * world directories, starting the app and tapping drawer rows by index (2 packs, 3 worlds, 4 FAQ,
 * 5 submit, 6 about). folder and date build the files and the date text each row should show, so
 * expected rows come from each folder's own lastModified. tap and nextEmail click a view, let the
 * main looper run and take the activity it started, unwrapping a share chooser to the email
 * inside. The tall, wide mdpi qualifiers give the lists room for every row that getChildAt and
 * texts read.
 */
package com.belvarel.addons.mods.minecraftpe;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.belvarel.addons.mods.minecraftpe.DependencyInjection.Constant;
import com.belvarel.addons.mods.minecraftpe.Model.Const;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's packs, worlds, FAQ, submit and about screens. */
@Config(qualifiers = "w411dp-h1400dp-mdpi")
public class DrawerScreensTest extends AppTestBase {
    /**
     * One day in milliseconds is 86,400,000. Because DAY is a long, daysAgo * DAY is computed in
     * long arithmetic.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** Constant's folders are computed once per sandbox, so other tests' packs and worlds would still be there. */
    /** A folder as Minecraft leaves it, with one file of the given text, last changed daysAgo. */
    private static File folder(String dir, String name, String file, String text, int daysAgo) throws IOException {
        File folder = new File(dir, name);
        // mkdirs returns false when the folder already exists, so a name left over from an earlier
        // test stops the test here.
        assertTrue(folder.mkdirs());
        try (FileWriter out = new FileWriter(new File(folder, file))) {
            out.write(text);
        }
        // The date is set after the file is written, because adding a file updates the folder's
        // modification time.
        folder.setLastModified(System.currentTimeMillis() - daysAgo * DAY);
        return folder;
    }

    private static String date(File file) {
        // Uses the default locale and time zone in the same pattern the lists use for each entry's
        // date.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(file.lastModified()));
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        idle();
        // Returns null when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent nextEmail(int id) {
        Intent chooser = tap(id);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Email actions go through a chooser, and the actual SENDTO intent travels as its
        // EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void assertEmail(Intent email, String to, String subject) {
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertArrayEquals(new String[]{to}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(subject, email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void installedPacksAreListedAndTheCheckedOneDeleted() throws IOException {
        File behaviour = folder(Constant.BEHAVIOR_PACK_DIR, "Castle Guards BP", "manifest.json", "{}", 2);
        File resource = folder(Constant.RESOURCE_PACK_DIR, "Faithful Style", "manifest.json", "{}", 1);
        startApp();
        tapDrawerRow(2);
        View searchView = activity.findViewById(R.id.search_view);
        // The packs screen hides the toolbar search, and returning home with back shows it again.
        assertEquals(View.GONE, searchView.getVisibility());
        ListView packs = activity.findViewById(R.id.lvPack);
        // Newest first, each with its date.
        assertEquals(Arrays.asList("Faithful Style", date(resource), "Castle Guards BP", date(behaviour)), texts(packs));

        // Row 1 is the older behaviour pack, so checking it must delete only that folder.
        CheckBox second = packs.getChildAt(1).findViewById(R.id.cbAddon);
        second.performClick();
        tapText("Delete the checked packs");
        assertFalse(behaviour.exists());
        assertTrue(resource.exists());
        // The list refreshes in place to the one remaining pack.
        assertEquals(Arrays.asList("Faithful Style", date(resource)), texts(packs));

        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, searchView.getVisibility());
    }

    @Test
    public void worldsAreListedNewestFirst() throws IOException {
        File castle = folder(Constant.MINECRAFT_WORLD_DIR, "a1b2", "levelname.txt", "Castle Black", 3);
        // This world has 3072 NUL characters, written as 3072 bytes, and no levelname.txt.
        File unnamed = folder(Constant.MINECRAFT_WORLD_DIR, "Old Farm", "level.dat", new String(new char[3072]), 5);
        File sky = folder(Constant.MINECRAFT_WORLD_DIR, "c3d4", "levelname.txt", "Sky Island", 1);
        startApp();
        tapDrawerRow(3);
        // Rows run newest first (1, 3 and 5 days old), each as name, date and size. A world with
        // levelname.txt is named by that text, and the one without keeps its folder name. Sizes
        // are file bytes: 10 and 12 for the two names, and 3072 bytes shown as 3.0 KB.
        assertEquals(Arrays.asList("Sky Island", date(sky), "10 B", "Castle Black", date(castle), "12 B",
                "Old Farm", date(unnamed), "3.0 KB"), texts(activity.findViewById(R.id.lvRemove)));
    }

    @Test
    public void withNoWorldMinecraftIsOfferedToInstallOrToCreateOne() {
        startApp();
        tapDrawerRow(3);
        // With no worlds and no Minecraft installed, the worlds screen shows the not-found dialog.
        assertEquals("Minecraft PE not found", shadowOf(ShadowDialog.getLatestDialog()).getTitle());

        // Registers Minecraft at MC_VERSIONCODE1040 together with a main launcher activity, so the
        // app finds it and has a launch target to resolve.
        PackageInfo minecraft = new PackageInfo();
        minecraft.packageName = Const.PACKAGE_NAME_MINECRAFT;
        minecraft.versionCode = Const.MC_VERSIONCODE1040;
        shadowOf(activity.getPackageManager()).installPackage(minecraft);
        ComponentName game = new ComponentName(Const.PACKAGE_NAME_MINECRAFT, "com.mojang.minecraftpe.MainActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, launcher);
        // Leaving to row 0 and returning reopens the worlds screen, which checks for Minecraft
        // again.
        tapDrawerRow(0);
        tapDrawerRow(3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.no_world_found_error), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button of the no-world dialog launches the game's launcher activity.
        assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void theFaqShowsItsEntries() {
        startApp();
        tapDrawerRow(4);
        ListView questions = activity.findViewById(R.id.question_list);
        // There are eight entries, and the texts interleave each question with its answer, so
        // index 2 is the second question.
        assertEquals(8, questions.getAdapter().getCount());
        assertEquals("How do I install an add-on?", texts(questions).get(0));
        assertTrue(texts(questions).get(1).startsWith("Open the add-on, tap Install"));
        assertEquals("How do I install a mod (ModPE script)?", texts(questions).get(2));
    }

    @Test
    public void faqSubmitAndAboutWriteTheirEmails() {
        startApp();
        tapDrawerRow(4);
        // Each contact button builds a SENDTO email with exactly one recipient and its own
        // subject.
        assertEmail(nextEmail(R.id.fab_question), "support@app.example", "Addons for Minecraft PE: question");
        tapDrawerRow(5);
        assertEmail(nextEmail(R.id.btnSubmit), "submissions@mail.example", "Addons for Minecraft PE: new submission");
        tapDrawerRow(6);
        assertEmail(nextEmail(R.id.ic_email), "support@studio.example", "Addons for Minecraft PE: feedback");
        assertEmail(nextEmail(R.id.ic_translate), "support@studio.example", "Addons for Minecraft PE: translation");
        // The social icons open app URI schemes, or a VIEW intent for the video icon.
        assertEquals("fb", tap(R.id.ic_facebook).getData().getScheme());
        assertEquals("twitter", tap(R.id.ic_twitter).getData().getScheme());
        assertEquals(Intent.ACTION_VIEW, tap(R.id.ic_youtube).getAction());
    }
}
