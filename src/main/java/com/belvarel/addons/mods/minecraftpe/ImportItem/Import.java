/*
 * Installs a downloaded item where Minecraft or BlockLauncher reads it, with one public method per
 * item kind. Add-ons, textures, maps and skins go through runImport. A job there unpacks into a
 * work folder beside the download, copies into place and returns the success text, all on an
 * AsyncTask worker. Any IOException becomes null, and the main thread then reports the item as
 * corrupted. Packs are found by walking the unpacked tree for manifest.json and descending into
 * nested .mcpack and .zip files, while mods skip the worker and go to BlockLauncher as content
 * URIs. All jobs of one instance use the same work folder path, so two running together would
 * clear each other's files.
 */
package com.belvarel.addons.mods.minecraftpe.ImportItem;

import ZenleNix.Listener.NetworkAsyncListener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.belvarel.addons.mods.minecraftpe.DependencyInjection.Constant;
import com.belvarel.addons.mods.minecraftpe.DependencyInjection.MineCraftApp;
import com.belvarel.addons.mods.minecraftpe.Entities.ModulesV4;
import com.belvarel.addons.mods.minecraftpe.Entities.PackManifest;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IItemService;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.inject.Inject;

/**
 * Puts a file that Download saved at Constant.PAMOBILE_MINECRAFT_DIR + folder + "/" + fileBaseName
 * + its extension where Minecraft (or BlockLauncher, for mods) takes it. Unpacking and copying run
 * on a worker thread; the user is told the result on the main thread. A file that cannot be read or
 * unpacked is reported to the server as corrupted.
 */
public class Import {
    private static final String TAG = Import.class.getSimpleName();
    /**
     * A folder holding a file of exactly this name is taken as a pack's root, and everything in
     * that folder is installed with it.
     */
    private static final String MANIFEST = "manifest.json";
    /**
     * The eight bytes every PNG file starts with. importSkins compares the file's head with them
     * before copying anything.
     */
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    /**
     * Set by the app component at the end of the constructor. Only reportCorrupted uses it.
     */
    @Inject
    IItemService itemService;

    /**
     * Source of strings, dialogs, intents and FileProvider URIs. Results from the worker are shown
     * on it.
     */
    private Activity mActivity;
    /**
     * Sub-folder of PAMOBILE_MINECRAFT_DIR that holds the download. It is joined to that constant
     * with no separator added.
     */
    private String folderName;
    /**
     * Base name of the download. It is also the name of the world folder, the skin picture and any
     * pack found at the top of an unpacked file.
     */
    private String fileBaseName;
    /**
     * Named in the map success text and sent along with a corrupted report.
     */
    private Item currentItem;

    /**
     * Only fields are set and injection runs last, so itemService is null until the constructor
     * returns. No file is touched before an import method is called.
     */
    public Import(Activity activity, String folder, String fileBaseName, Item item) {
        mActivity = activity;
        folderName = folder;
        this.fileBaseName = fileBaseName;
        currentItem = item;
        ((MineCraftApp) activity.getApplication()).getGeneralComponent().Inject(this);
    }

    /**
     * An add-on (.mcaddon, or .zip): every pack in it, nested .mcpack files included, goes to the
     * behaviour packs (a "data" module) or the resource packs ("resources").
     */
    public void importAddon() {
        // Download saves .addon files as .mcaddon; .zip files keep their extension.
        final File file = getFile(".mcaddon").exists() ? getFile(".mcaddon") : getFile(".zip");
        runImport(new ImportJob() {
            @Override
            String doImport() throws IOException {
                // false lets each pack's manifest choose behaviour or resource packs. Names such
                // as [Foo, Foo Res] join to "Foo, Foo Res" in the message.
                List<String> packs = installPacks(file, false);
                return mActivity.getString(R.string.import_addon_success, TextUtils.join(", ", packs));
            }
        });
    }

    /**
     * A texture: its resource pack(s) go to the resource packs.
     */
    public void importTexture() {
        final File file = getFile(".zip");
        runImport(new ImportJob() {
            @Override
            String doImport() throws IOException {
                // true sends every pack to the resource packs, whatever module types its manifest
                // lists.
                List<String> packs = installPacks(file, true);
                return mActivity.getString(R.string.import_texture_success, TextUtils.join(", ", packs));
            }
        });
    }

    /**
     * A map or a seed: the world zip becomes the folder MINECRAFT_WORLD_DIR/fileBaseName. A zip
     * holding one top folder gives that folder's content.
     */
    public void importMap() {
        final File file = getFile(".zip");
        runImport(new ImportJob() {
            @Override
            String doImport() throws IOException {
                File work = unzipToWorkFolder(file);
                try {
                    File root = work;
                    // Listed after unpacking, so the one-folder test below sees only the zip's top
                    // level.
                    File[] content = work.listFiles();
                    if (content == null || content.length == 0) {
                        throw new IOException("Empty world zip " + file);
                    }
                    // Example: a zip of MyWorld/level.dat and MyWorld/db/ lists only MyWorld,
                    // which becomes the root. A zip with level.dat and db/ at its top lists two
                    // entries and is copied as it is.
                    if (content.length == 1 && content[0].isDirectory()) {
                        root = content[0];
                    }
                    // A world installed again starts afresh.
                    File world = new File(Constant.MINECRAFT_WORLD_DIR + "/" + fileBaseName + "/");
                    Utils.deleteRecursive(world);
                    copyFolder(root, world);
                } finally {
                    // Runs on success and failure alike, so the unpacked copy never outlives the
                    // job. The download itself is kept.
                    Utils.deleteRecursive(work);
                }
                return mActivity.getString(R.string.import_map_success, currentItem.getItemName());
            }
        });
    }

    /**
     * A skin: the PNG is copied to the device's Pictures folder, where Minecraft's custom skin
     * picker finds it.
     */
    public void importSkins() {
        final File file = getFile(".png");
        runImport(new ImportJob() {
            @Override
            String doImport() throws IOException {
                byte[] signature = new byte[PNG_SIGNATURE.length];
                try (InputStream in = new FileInputStream(file)) {
                    // A file shorter than eight bytes, or one starting with other bytes, is
                    // refused before anything is copied. The refusal ends as a corrupted report.
                    if (in.read(signature) != signature.length || !Arrays.equals(signature, PNG_SIGNATURE)) {
                        throw new IOException("Not a PNG file " + file);
                    }
                }
                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // mkdirs returns false when the folder already exists, so its result is not
                // checked. A folder that truly cannot be made surfaces as the copy's IOException.
                pictures.mkdirs();
                // A skin with the same base name is overwritten.
                File skin = new File(pictures, fileBaseName + ".png");
                copyFile(file, skin);
                // Lets the gallery, and so the skin picker, list the new picture at once.
                MediaScannerConnection.scanFile(mActivity, new String[]{skin.getPath()}, new String[]{"image/png"}, null);
                return mActivity.getString(R.string.import_skin_success, skin.getPath());
            }
        });
    }

    /**
     * A mod: its scripts (fileBaseName.js and each fileBaseName + i + "1.js" whose hasScript[i] is
     * set) and, with hasTexture, its texture zip are handed to BlockLauncher, which imports them.
     */
    public void selectTool(Boolean hasTexture, boolean[] hasScript) {
        String launcher;
        // The free launcher is preferred when both are installed. With neither installed, the user
        // is offered an install and nothing is sent.
        if (Utils.checkAppExists(mActivity, Const.LAUNCHER_FREE_PKG)) {
            launcher = Const.LAUNCHER_FREE_PKG;
        } else if (Utils.checkAppExists(mActivity, Const.LAUNCHER_PRO_PKG)) {
            launcher = Const.LAUNCHER_PRO_PKG;
        } else {
            Utils.dialogInstallBlockLauncher(mActivity);
            return;
        }
        File script = getFile(".js");
        // Only the main script is checked. An unreadable one is reported before any intent is
        // started.
        if (!script.canRead()) {
            reportCorrupted();
            return;
        }
        try {
            sendToBlockLauncher(launcher, Const.BLOCKLAUNCHER_INTENT_IMPORT_SCRIPT,
                    Constant.BLOCKLAUNCHER_SCRIPT_IMPORT_HANDLER, script, "application/x-javascript");
            // Example: with hasScript {true, false, true} and base "tnt", tnt01.js and tnt21.js
            // follow tnt.js, each in its own intent, in index order.
            for (int i = 0; i < hasScript.length; i++) {
                if (hasScript[i]) {
                    sendToBlockLauncher(launcher, Const.BLOCKLAUNCHER_INTENT_IMPORT_SCRIPT,
                            Constant.BLOCKLAUNCHER_SCRIPT_IMPORT_HANDLER, getFile(i + "1.js"), "application/x-javascript");
                }
            }
            if (hasTexture) {
                sendToBlockLauncher(launcher, Const.BLOCKLAUNCHER_INTENT_IMPORT_TEXTURE,
                        Constant.BLOCKLAUNCHER_TEXTURE_IMPORT_HANDLER, getFile(".zip"), "application/zip");
            }
            // Shown as soon as the intents are started. It does not wait for BlockLauncher to
            // finish its imports.
            Utils.showMessage(mActivity, mActivity.getString(R.string.import_mod_success));
        } catch (ActivityNotFoundException e) {
            // An installed BlockLauncher without the import screens: offer the current one.
            Log.e(TAG, "BlockLauncher cannot import", e);
            // Intents started before the failure have already gone out.
            Utils.dialogInstallBlockLauncher(mActivity);
        }
    }

    /**
     * Opens the given handler activity in the chosen launcher package with a content URI from
     * Constant.FILE_PROVIDER. setDataAndType sets both values, because setData alone would clear
     * the type, and the read grant lets the launcher open the URI.
     */
    private void sendToBlockLauncher(String launcher, String action, String handler, File file, String mimeType) {
        Uri uri = FileProvider.getUriForFile(mActivity, Constant.FILE_PROVIDER, file);
        Intent intent = new Intent(action);
        intent.setClassName(launcher, handler);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivity(intent);
    }

    /**
     * Names are joined as they stand: folder "maps/" and base "castle" with ".zip" give
     * PAMOBILE_MINECRAFT_DIR + "maps/castle.zip".
     */
    private File getFile(String ext) {
        return new File(Constant.PAMOBILE_MINECRAFT_DIR + folderName + "/" + fileBaseName + ext);
    }

    /**
     * Unpacks the file and installs every pack found in it; returns the packs' names. A file with
     * no pack in it is corrupted.
     */
    private List<String> installPacks(File file, boolean texture) throws IOException {
        File work = unzipToWorkFolder(file);
        try {
            List<String> names = new ArrayList<>();
            installPacksIn(work, fileBaseName, texture, names);
            // installPack leaves no name for a skipped pack, so a file whose packs all lack data
            // and resources modules also counts as holding no pack.
            if (names.isEmpty()) {
                throw new IOException("No pack in " + file);
            }
            return names;
        } finally {
            Utils.deleteRecursive(work);
        }
    }

    /**
     * A folder holding manifest.json is a pack, installed under the name packName. Other folders
     * are searched, and a .mcpack (or .zip) inside is unpacked beside itself and searched too.
     */
    private void installPacksIn(File folder, String packName, boolean texture, List<String> names) throws IOException {
        File manifest = new File(folder, MANIFEST);
        // Once a manifest is found, the folder is installed whole and its sub-folders are not
        // searched, so a pack nested in another pack is copied as part of it.
        if (manifest.isFile()) {
            String name = installPack(folder, packName, texture, manifest);
            if (name != null) {
                names.add(name);
            }
            return;
        }
        File[] children = folder.listFiles();
        // listFiles gives null for a folder that cannot be read. Such a folder is passed over and
        // does not fail the import.
        if (children == null) {
            return;
        }
        // The listing is taken before any nested archive here is unpacked, so the new .content
        // folders are not visited again as plain folders.
        for (File child : children) {
            String childName = child.getName();
            String lowerName = childName.toLowerCase();
            if (child.isDirectory()) {
                installPacksIn(child, childName, texture, names);
            } else if (lowerName.endsWith(".mcpack") || lowerName.endsWith(".zip")) {
                // Example: Foo.mcpack unpacks to Foo.mcpack.content inside the work tree, so it is
                // deleted with it, and its pack is named Foo, the file name minus its last
                // extension.
                File unpacked = new File(folder, childName + ".content");
                unzip(child, unpacked);
                installPacksIn(unpacked, childName.substring(0, childName.lastIndexOf('.')), texture, names);
            }
        }
    }

    /**
     * Copies one pack to the behaviour or resource packs as its manifest says (a texture always to
     * the resource packs). Returns the pack's name, or null for a kind of pack Minecraft takes from
     * neither folder.
     */
    private String installPack(File folder, String packName, boolean texture, File manifestFile) throws IOException {
        PackManifest manifest;
        // Gson reads leniently, so the comments some manifests carry are accepted.
        try (Reader reader = new InputStreamReader(new FileInputStream(manifestFile), "UTF-8")) {
            manifest = new Gson().fromJson(reader, PackManifest.class);
        } catch (JsonParseException e) {
            throw new IOException("Bad manifest " + manifestFile, e);
        }
        // Refusing here, before anything is copied, also guarantees a header for getName and
        // getUuid below.
        if (manifest == null || manifest.getHeader() == null || manifest.getModules() == null) {
            throw new IOException("Incomplete manifest " + manifestFile);
        }
        boolean data = false;
        boolean resources = false;
        // Example: modules of type "data" and "resources" set both flags.
        for (ModulesV4 module : manifest.getModules()) {
            data |= "data".equals(module.getType());
            resources |= "resources".equals(module.getType());
        }
        String packDir;
        // Tests run in this order: texture first, then resources only, then any data module. A
        // pack holding both module types therefore goes to the behaviour packs.
        if (texture || (resources && !data)) {
            packDir = Constant.RESOURCE_PACK_DIR;
        } else if (data) {
            packDir = Constant.BEHAVIOR_PACK_DIR;
        } else {
            Log.e(TAG, "Pack skipped, no data or resources module: " + manifestFile);
            return null;
        }
        File target = new File(packDir, packName);
        // An older pack with the same name is removed first, so no stale files stay. If two packs
        // in one file share a name, the later replaces the earlier, although both names are
        // returned.
        Utils.deleteRecursive(target);
        copyFolder(folder, target);
        Log.i(TAG, "Pack " + manifest.getHeader().getName() + " (" + manifest.getHeader().getUuid() + ") installed in " + target);
        // The header's name, not packName, goes into the success text.
        return manifest.getHeader().getName();
    }

    private File unzipToWorkFolder(File file) throws IOException {
        File work = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderName + "/" + fileBaseName + ".unpacked/");
        // Cleared first, so files left by an earlier failed run are not mixed in.
        Utils.deleteRecursive(work);
        unzip(file, work);
        return work;
    }

    /**
     * Unpacks zipFile into dest. A file that is no zip or holds nothing is an error.
     */
    private void unzip(File zipFile, File dest) throws IOException {
        ZipFile zip;
        try {
            // A file that is no zip raises ZipException, which is already an IOException.
            // IllegalArgumentException is wrapped so that it reaches runImport's catch too.
            zip = new ZipFile(zipFile);
        } catch (IllegalArgumentException e) {
            throw new IOException("Unreadable zip " + zipFile, e);
        }
        try {
            boolean empty = true;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                // Directory entries count as well, so a zip holding only empty folders is not
                // called empty.
                empty = false;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Entries may come without entries for their folders, so each file's parent is
                // made first.
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    copyStream(in, os);
                }
            }
            if (empty) {
                throw new IOException("Empty zip " + zipFile);
            }
        } finally {
            zip.close();
        }
    }

    /**
     * Existing files in dest are overwritten and extra ones are kept. Callers clear dest first
     * when they want an exact copy.
     */
    private void copyFolder(File src, File dest) throws IOException {
        dest.mkdirs();
        File[] children = src.listFiles();
        // Unlike installPacksIn, an unreadable folder here fails the whole import.
        if (children == null) {
            throw new IOException("Cannot read folder " + src);
        }
        for (File child : children) {
            if (child.isDirectory()) {
                copyFolder(child, new File(dest, child.getName()));
            } else {
                copyFile(child, new File(dest, child.getName()));
            }
        }
    }

    private void copyFile(File src, File dest) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            copyStream(in, out);
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. Neither stream is closed here; the
     * callers' try-with-resources owns them.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }

    /**
     * Tells the user and reports the item, so the file on the server can be mended.
     */
    private void reportCorrupted() {
        // The user sees the message at once. Whether the report reaches the server is only logged.
        Utils.showMessage(mActivity, mActivity.getString(R.string.import_corrupted_item));
        itemService.ReportCorruptedItem(mActivity, currentItem, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String message) {
                Log.i(TAG, "Corrupted item reported: " + message);
            }

            @Override
            public void OnError(String message) {
                Log.e(TAG, "Corrupted item not reported: " + message);
            }
        });
    }

    /**
     * One import's file work. Returns the message that tells the user it went well; throws when the
     * file cannot be read or unpacked.
     */
    private abstract static class ImportJob {
        /**
         * Runs on the AsyncTask worker thread. Its text is shown later on the main thread.
         */
        abstract String doImport() throws IOException;
    }

    private void runImport(final ImportJob job) {
        // Created before the task starts, and dismissed only if it is still showing when the
        // result arrives.
        final ProgressDialog progressDialog = Utils.simpleProgressDialog(mActivity);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    // An IOException becomes a null result, the one signal onPostExecute reads as
                    // failure. Other exceptions are not caught here.
                    return job.doImport();
                } catch (IOException e) {
                    Log.e(TAG, "Import failed", e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String message) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A non-null message means the job returned normally. Null means it threw an
                // IOException.
                if (message != null) {
                    Utils.showMessage(mActivity, message);
                } else {
                    reportCorrupted();
                }
            }
        }.execute();
    }
}
