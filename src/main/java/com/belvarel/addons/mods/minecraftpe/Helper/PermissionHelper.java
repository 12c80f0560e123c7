/*
 * Permission gate for a single action. The static factory either runs the action at once or asks
 * for write-storage permission and remembers to run it later. The caller must forward the
 * activity's permission answers to the helper for the later run to happen.
 */
package com.belvarel.addons.mods.minecraftpe.Helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runs an action that needs a permission. When the permission is held the action runs at once;
 * otherwise the user is asked, and the action runs when the activity forwards a granted answer to
 * onRequestPermissionsResult. The caller keeps the helper in MainActivity.mPermissionHelpers,
 * where MainActivity finds it to forward the answer.
 */
public class PermissionHelper {
    /**
     * Matches answers to this request in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_STORAGE = 1001;

    /**
     * Runs at most once per request: directly in the factory, or on a granted answer.
     */
    private Runnable callback;
    // True from the request until a granted answer has run the callback.
    private boolean waiting;

    /**
     * Private: only the factory makes helpers, so waiting is set correctly.
     */
    private PermissionHelper(Runnable callback) {
        this.callback = callback;
    }

    /**
     * type is a PermissionType; STORAGE, the only one, stands for writing to external storage.
     */
    public static PermissionHelper permissionHelper(String type, Activity activity, Runnable callback) {
        PermissionHelper helper = new PermissionHelper(callback);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // Runs synchronously, before the helper is returned.
            callback.run();
        } else {
            // Set before the request so a granted answer can run the callback.
            helper.waiting = true;
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
        }
        return helper;
    }

    /**
     * Called by MainActivity for every answer; only a granted answer to this helper's own request
     * runs the callback, once.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, since the request asks for one permission; a denial or
        // an empty result leaves waiting set.
        if (waiting && requestCode == REQUEST_CODE_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Cleared before running, so a repeated answer cannot run the callback twice.
            waiting = false;
            callback.run();
        }
    }
}
