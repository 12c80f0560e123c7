/*
 * Covers the install button for each item type by registering host apps in the shadow package
 * manager, granting or withholding storage permission, opening an item through the toolbar search,
 * and checking where files land on external storage. openDetail first pops the back stack so the
 * search view is on the home page, then searches, taps the result and waits for the Install
 * control. Outcomes are read from toasts, dialogs, started intents, files, and the server's
 * download and report counters. Host checks come before any download, so a missing host leaves the
 * mods folder empty.
 */
package com.belvarel.addons.mods.minecraftpe;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.widget.SearchView;

import com.belvarel.addons.mods.minecraftpe.DependencyInjection.Constant;
import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Model.Const;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The install button of an item's detail: each type lands where Minecraft (or BlockLauncher) takes it.
 */
public class InstallTest extends AppTestBase {
    private void installHost(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        // Registers the package at the given version code so the app's installed-version checks
        // see it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private void withMinecraftAndStorage() {
        grantStorage();
        installHost(Const.PACKAGE_NAME_MINECRAFT, Const.MC_VERSIONCODE016);
    }

    private void grantStorage() {
        // The permission is granted on the application, so the activity's permission checks pass
        // from then on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Finds the item with the toolbar search, opens its detail and taps Install. */
    private void install(String name) {
        openDetail(name);
        tapText("Install");
    }

    /** Finds the item with the toolbar search and opens its detail. */
    private void openDetail(String name) {
        // The activity is started once and reused, so files from earlier installs in the same test
        // remain.
        if (activity == null)
            startApp();
        // Back pops until no fragment is stacked, leaving the home page whose toolbar holds the
        // search view.
        while (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.onBackPressed();
            idle();
        }
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery(name, true);
        waitFor(name + " in the results", () -> findText(activity.getWindow().getDecorView(), name) != null);
        tapText(name);
        waitFor("the detail of " + name, () -> findText(activity.getWindow().getDecorView(), "Install") != null);
    }

    private void waitForToast(String text) {
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        waitFor("a toast saying " + text, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
    }

    /** Whether a dialog with the title shows (other dialogs, such as the network one, come and go). */
    private static boolean showsDialog(String title) {
        // All shown dialogs are scanned rather than only the latest, since a later dialog may
        // cover the one asked for.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())))
                return true;
        return false;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void addOnPacksGoByTheirModuleTypeOnceStorageIsAllowed() throws Exception {
        installHost(Const.PACKAGE_NAME_MINECRAFT, Const.MC_VERSIONCODE016);
        install("Castle Guards Add-On");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without the permission, install first requests WRITE_EXTERNAL_STORAGE and writes
        // nothing.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertFalse(new File(Constant.PAMOBILE_MINECRAFT_DIR).exists());

        grantStorage();
        // The permission result is delivered by hand, and install then resumes.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitForToast("Installed: ");
        // The pack splits into a behaviour pack (manifest with "data") and a resource pack
        // (manifest with "resources"), each named after the item plus BP or RP.
        assertTrue(read(new File(Constant.BEHAVIOR_PACK_DIR, "Castle Guards Add-On BP/manifest.json")).contains("\"data\""));
        assertTrue(read(new File(Constant.RESOURCE_PACK_DIR, "Castle Guards Add-On RP/manifest.json")).contains("\"resources\""));
        // A single behaviour pack folder shows the install wrote no extra copy.
        assertEquals(1, new File(Constant.BEHAVIOR_PACK_DIR).list().length);

        // an .addon file
        install("Dinosaurs Add-On");
        waitForToast("Dinosaurs Add-On");
        assertTrue(new File(Constant.BEHAVIOR_PACK_DIR, "Dinosaurs Add-On BP/manifest.json").isFile());
        assertTrue(new File(Constant.RESOURCE_PACK_DIR, "Dinosaurs Add-On RP/manifest.json").isFile());
    }

    @Test
    public void textureGoesToTheResourcePacks() throws Exception {
        withMinecraftAndStorage();
        install("Faithful Style 32x");
        waitForToast("Installed: Faithful Style 32x");
        assertTrue(read(new File(Constant.RESOURCE_PACK_DIR, "Faithful Style 32x/manifest.json")).contains("\"resources\""));
        // A texture writes only a resource pack, and the behaviour packs folder is never created.
        assertFalse(new File(Constant.BEHAVIOR_PACK_DIR).exists());
    }

    @Test
    public void mapsAndSeedsBecomeWorlds() throws Exception {
        withMinecraftAndStorage();
        install("Skyblock Survival");
        waitForToast("Skyblock Survival is installed");
        // A map becomes a world folder named by its item id, here 19, holding a level.dat and a
        // levelname.txt with the item name.
        assertEquals("Skyblock Survival", read(new File(Constant.MINECRAFT_WORLD_DIR, "19/levelname.txt")));
        assertTrue(new File(Constant.MINECRAFT_WORLD_DIR, "19/level.dat").isFile());

        install("Village at Spawn Seed");
        waitForToast("Village at Spawn Seed is installed");
        assertEquals("Village at Spawn Seed", read(new File(Constant.MINECRAFT_WORLD_DIR, "56/levelname.txt")));
    }

    @Test
    public void skinGoesToThePictures() throws Exception {
        withMinecraftAndStorage();
        install("Knight Skin");
        // The skin is saved under Pictures as its item id plus .png, and the toast shows that
        // path.
        File skin = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "42.png");
        waitForToast(skin.getPath());
        byte[] png = Files.readAllBytes(skin.toPath());
        // The first four bytes are the PNG signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    @Test
    public void modIsHandedToBlockLauncherAndCounted() throws Exception {
        withMinecraftAndStorage();
        // Registers BlockLauncher's free package so the mod has a host.
        installHost(Const.LAUNCHER_FREE_PKG, 1);
        install("Portal Gun Mod");
        waitForToast("sent to BlockLauncher");
        // Each part of the mod (two scripts and a texture zip, named from item id 13) is sent with
        // its own import action to a handler component in BlockLauncher.
        String[][] expected = {
                {Const.BLOCKLAUNCHER_INTENT_IMPORT_SCRIPT, Constant.BLOCKLAUNCHER_SCRIPT_IMPORT_HANDLER, "13.js"},
                {Const.BLOCKLAUNCHER_INTENT_IMPORT_SCRIPT, Constant.BLOCKLAUNCHER_SCRIPT_IMPORT_HANDLER, "1301.js"},
                {Const.BLOCKLAUNCHER_INTENT_IMPORT_TEXTURE, Constant.BLOCKLAUNCHER_TEXTURE_IMPORT_HANDLER, "13.zip"}};
        for (int i = expected.length - 1; i >= 0; i--) { // the latest started first
            String[] e = expected[i];
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(e[0] + " " + Const.LAUNCHER_FREE_PKG + "/" + e[1], intent.getAction() + " " + intent.getComponent().flattenToString());
            // res/xml/file_paths.xml: "external" is the storage's root
            assertEquals("content://" + Constant.FILE_PROVIDER + "/external/games/pamobile/mods/" + e[2], intent.getData().toString());
            // The read-permission flag lets BlockLauncher open the content URI.
            assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            String content = read(new File(Environment.getExternalStorageDirectory(), "games/pamobile/mods/" + e[2]));
            // Scripts must carry the mod's text, and the zip must start with the PK signature.
            assertTrue(e[2], e[2].endsWith(".js") ? content.contains("Portal Gun Mod loaded") : content.startsWith("PK"));
        }
        // The install also counts a download on the server for item 13.
        waitFor("the download counted", () -> server.getItem("13").getDownloadCount() == 11891);
    }

    @Test
    public void backDuringTheDownloadCancelsItAndLetsTheDeviceSleep() {
        withMinecraftAndStorage();
        openDetail("Skyblock Survival");
        // Back on the progress dialog before the download has run.
        PausedExecutorService background = new PausedExecutorService();
        // The paused executor holds the AsyncTask's background work until runAll, so the cancel
        // happens first.
        ShadowPausedAsyncTask.overrideExecutor(background);
        tapText("Install");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        progress.cancel();
        idle();
        // Running the held work after the cancel checks that the task stops, releases its wake
        // lock and creates no world folder.
        background.runAll();
        waitFor("the wake lock's release", () -> !ShadowPowerManager.getLatestWakeLock().isHeld());
        assertFalse(new File(Constant.MINECRAFT_WORLD_DIR, "19").exists());
    }

    @Test
    public void missingOrOldHostProgramsAreOffered() {
        grantStorage();
        install("Castle Guards Add-On");
        // With no Minecraft installed, the add-on install stops at the not-found dialog.
        assertTrue(showsDialog("Minecraft PE not found"));

        // A version one below MC_VERSIONCODE016 counts as too old.
        installHost(Const.PACKAGE_NAME_MINECRAFT, Const.MC_VERSIONCODE016 - 1);
        install("Castle Guards Add-On");
        assertTrue(showsDialog("Update Minecraft PE"));
        // The mod also needs BlockLauncher, which is not installed here.
        install("Portal Gun Mod");
        assertTrue(showsDialog("BlockLauncher needed"));
        // nothing was downloaded
        assertEquals(0, new File(Constant.PAMOBILE_MINECRAFT_DIR).list().length);
    }

    @Test
    public void corruptFileIsReportedAndTheUserTold() {
        withMinecraftAndStorage();
        install("Broken Robots Add-On");
        waitForToast("could not be opened");
        // A file that cannot be opened is reported once to the server for item 6, and no pack
        // folder is created.
        waitFor("the report", () -> server.getItem("6").reports == 1);
        assertFalse(new File(Constant.BEHAVIOR_PACK_DIR).exists());
    }
}
