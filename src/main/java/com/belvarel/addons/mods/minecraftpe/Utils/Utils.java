/*
 * Groups static helpers that the screens call directly: toasts, and dialogs that lead to a store
 * page; package checks through the PackageManager; file work on the games folder, such as clearing
 * it and listing worlds with their name, date and size; favourite lookup through SharedPreference;
 * and intents that open links, mail and Minecraft itself. Intents that might find no app are
 * caught and fall back, first to a web address and finally to a toast.
 */
package com.belvarel.addons.mods.minecraftpe.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Model.World;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Shared helpers: messages and dialogs, checks of the installed Minecraft and BlockLauncher,
 * files of the games folder, favourites and outside links.
 */
public class Utils {

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Puts an empty .nomedia file in dir, so the gallery does not list its pictures.
     */
    public static void createNoMediaFile(String dir) {
        try {
            // createNewFile returns false and leaves an existing file alone, so calling this again
            // is harmless. A missing dir makes it throw, and the error is only logged.
            new File(dir, ".nomedia").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The type name kept under typeId, e.g. "3" -> "Map" with Const.all_item_type.
     */
    public static String getNameType(Map<String, String> types, String typeId) {
        // Returns null when typeId is not a key of types.
        return types.get(typeId);
    }

    public static boolean checkInstallMC(Activity activity) {
        return checkAppExists(activity, Const.PACKAGE_NAME_MINECRAFT);
    }

    public static boolean checkAppExists(Activity activity, String packageName) {
        try {
            // Flags 0 asks only for basic package info; the call is made just to see whether it
            // throws.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the installed Minecraft is 0.16 or newer, the first version with add-ons.
     */
    public static boolean checkVersion16(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(Const.PACKAGE_NAME_MINECRAFT, 0);
            // versionCode is the integer build number, so this is a plain numeric comparison. A
            // missing game gives false, the same as a version that is too old.
            return info.versionCode >= Const.MC_VERSIONCODE016;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void dialogInstallMC(Activity activity) {
        storeDialog(activity, R.string.install_mc_title, R.string.install_mc_message, Const.PACKAGE_NAME_MINECRAFT);
    }

    public static void dialogInstallBlockLauncher(Activity activity) {
        storeDialog(activity, R.string.install_blocklauncher_title, R.string.install_blocklauncher_message, Const.LAUNCHER_FREE_PKG);
    }

    public static void dialogUpdateVersionMCPE016(Activity activity) {
        storeDialog(activity, R.string.update_mc_title, R.string.update_mc_message, Const.PACKAGE_NAME_MINECRAFT);
    }

    /**
     * Asks whether to open packageName's store page, and opens it on yes.
     */
    private static void storeDialog(final Activity activity, int title, int message, final String packageName) {
        // The negative button has no listener, so cancel just closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.open_store, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openStore(activity, packageName);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The store app's page, or the web page when no store app is installed.
     */
    private static void openStore(Activity activity, String packageName) {
        try {
            // The market scheme opens the store app directly. When no app handles it,
            // startActivity throws and the web address is tried instead; if that also fails, a
            // toast is shown.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Const.ANDROID_MARKET_URL + packageName)));
        } catch (ActivityNotFoundException e) {
            openURL(activity, Const.ANDROID_WEB_URL + packageName);
        }
    }

    public static ProgressDialog simpleProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.misc_loading_message));
        // The dialog is already shown when it is returned; the caller owns it and must dismiss it
        // when loading ends.
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Deletes everything inside dir; dir itself stays.
     */
    public static void deleteOldData(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when dir does not exist or is not a folder, and then there is
        // nothing to delete.
        if (files != null) {
            for (File file : files) {
                deleteRecursive(file);
            }
        }
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static void deleteRecursive(File file) {
        // Children are deleted first because File.delete fails on a folder that still has entries.
        // For a plain file listFiles is null, so only the delete runs.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    /**
     * The Facebook app's page for id, or the web page when the app can't open it.
     */
    public static void gotoFacebook(Activity activity, String id) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + id)));
        } catch (ActivityNotFoundException e) {
            openURL(activity, "https://www.facebook.com/" + id);
        }
    }

    public static void openYouTubeURL(Activity activity, String url) {
        openURL(activity, url);
    }

    private static void openURL(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showMessage(activity, activity.getString(R.string.no_app_to_open));
        }
    }

    /**
     * Lets the user pick a mail app, with the recipients, subject and body filled in.
     */
    public static void sendEmail(Activity activity, String[] to, String chooserTitle, String subject, String body) {
        // The mailto: data limits the chooser to apps that handle mail, rather than every app that
        // accepts text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // createChooser always shows the picker, even when one mail app is set as the default.
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    /**
     * Whether an item with this item's id is among the saved favourites.
     */
    public static boolean checkFavorite(Context context, Item item) {
        // The whole stored list is read and parsed on every call, so each check costs a full JSON
        // parse of all favourites.
        ArrayList<Item> favorites = new SharedPreference().getFavorites(context);
        if (favorites != null) {
            for (Item favorite : favorites) {
                if (favorite.getItemId().equals(item.getItemId()))
                    return true;
            }
        }
        return false;
    }

    public static boolean isOnline(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no network at all, hence the null check
        // before isConnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * One World per folder of dir: its name from levelname.txt (the folder's name when that is
     * missing or empty), the folder's last change and its total size. Empty when dir has none.
     */
    public static ArrayList<World> getMinecraftWorld(String dir) {
        ArrayList<World> worlds = new ArrayList<>();
        // listFiles is null when dir is missing or unreadable; plain files inside dir are skipped
        // by the folder check below.
        File[] folders = new File(dir).listFiles();
        if (folders == null)
            return worlds;
        for (File folder : folders) {
            if (folder.isDirectory()) {
                String name = readLevelName(folder);
                if (name == null || name.isEmpty())
                    name = folder.getName();
                // The date comes from the folder itself, not from its newest file. The size is
                // summed over every file below it; for example, two 1024-byte files give "2.0 KB".
                worlds.add(new World(name, new Date(folder.lastModified()), sizeText(folderSize(folder))));
            }
        }
        return worlds;
    }

    private static String readLevelName(File worldFolder) {
        File levelName = new File(worldFolder, "levelname.txt");
        if (!levelName.isFile())
            return null;
        try {
            BufferedReader reader = new BufferedReader(new FileReader(levelName));
            String line = reader.readLine();
            reader.close();
            // Only the first line is read, and it is trimmed. An empty file gives null and a blank
            // line gives "", and in both cases the caller falls back to the folder name.
            return line == null ? null : line.trim();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static long folderSize(File file) {
        File[] children = file.listFiles();
        // A plain file has no children list, so its length is its size. An empty folder adds up to
        // 0, and folders themselves add nothing to the total.
        if (children == null)
            return file.length();
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }

    /**
     * E.g. 512 -> "512 B", 2048 -> "2.0 KB", 3145728 -> "3.0 MB".
     */
    private static String sizeText(long bytes) {
        // Uses binary units of 1024 with one decimal, formatted with Locale.US so the separator is
        // always a dot; for example, 1536 gives "1.5 KB".
        if (bytes < 1024)
            return bytes + " B";
        if (bytes < 1024 * 1024)
            return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }

    /**
     * Starts Minecraft through its launcher intent; does nothing when it has none.
     */
    public static void launchMinecraft(Activity activity) {
        // getLaunchIntentForPackage gives null when the package is missing or has no launcher
        // activity.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(Const.PACKAGE_NAME_MINECRAFT);
        if (intent != null)
            activity.startActivity(intent);
    }
}
