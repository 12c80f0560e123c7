/*
 * Downloads an item's file, plus optional script files for some zipped items, on a background
 * AsyncTask and then hands off to Import. callDownloadTask derives the save name and starts
 * DownloadTask; doInBackground picks which files to fetch by extension and streams each through
 * downloadFile into the type folder, while onProgressUpdate drives the dialog built in the
 * constructor. The fields folderNameExtract, itemFilename, hasTexture and hasScript are written
 * before or during the background work and read in onPostExecute, which chooses the import by
 * lowercased type name. onPostExecute nulls the dialog field, so each instance serves one
 * download.
 */
package com.belvarel.addons.mods.minecraftpe.ImportItem;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.belvarel.addons.mods.minecraftpe.DependencyInjection.Constant;
import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.R;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Download {
    private Activity mActivity;
    private ProgressDialog mDownloadAlertDialog;
    /**
     * Subfolder under the Minecraft directory, set by callDownloadTask and used both for saving
     * and for the later Import.
     */
    private String folderNameExtract = "";
    private String fileExt;
    private Item currentItem;
    /**
     * URL file name without its extension; every saved file name and the Import are built from it.
     */
    private String itemFilename;
    /**
     * One flag per optional script index 0 to 4, set true when that script downloaded; passed to
     * Import.selectTool.
     */
    private boolean hasScript[] = {false, false, false, false, false};
    private Boolean hasTexture = false;

    public Download(Activity activity, Item item) {
        mActivity = activity;
        currentItem = item;
        // setup progress
        setupProgressDialog();
    }

    /**
     * Starts indeterminate until the first progress update; back cancels it, which through the
     * listener set in callDownloadTask cancels the task, but a touch outside does not.
     */
    private void setupProgressDialog() {
        mDownloadAlertDialog = new ProgressDialog(mActivity);
        mDownloadAlertDialog.setMessage(mActivity.getString(R.string.misc_download_message));
        mDownloadAlertDialog.setIndeterminate(true);
        mDownloadAlertDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDownloadAlertDialog.setCancelable(true);
        mDownloadAlertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Example: for a URL ending in /files/castle.zip, fileExt is .zip, fileName is castle.zip and
     * itemFilename is castle.
     */
    public void callDownloadTask(String folderName) {

        folderNameExtract = folderName;
        // download url of the item
        final String fileUrl = currentItem.getFileUrl();
        //get Ext file
        fileExt = fileUrl.substring(fileUrl.lastIndexOf("."));
        try {

            final DownloadTask downloadTask = new DownloadTask(mActivity);
            String fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1, fileUrl.length());
            // itemFilename must be set before execute because doInBackground builds every saved
            // name from it.
            itemFilename = fileName.substring(0, fileName.lastIndexOf("."));
            downloadTask.execute(fileUrl);

            // cancel(true) interrupts the worker and makes downloadFile's read loop stop at its
            // next isCancelled check.
            mDownloadAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    downloadTask.cancel(true);
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while setting up the task land here; download failures come
            // back as the task result instead.
            dialogDownloadError();
            e.printStackTrace();
        }
    }

    /**
     * Shows a cancellable connection-failure alert whose only button closes it.
     */
    public void dialogDownloadError() {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
        mBuilder.setTitle("Warning");
        mBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        mBuilder.setMessage(mActivity.getString(R.string.failed_to_connect));
        mBuilder.setCancelable(true);
        mBuilder.setPositiveButton(mActivity.getString(R.string.item_addon_close), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        mBuilder.show();
    }

    /**
     * onPostExecute treats a null result as success; any other string is an error description.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }


        /**
         * Streams url into tempFileName inside the type folder and returns null on success or an
         * error string; a non-200 status is returned as text before anything is written.
         */
        protected String downloadFile(String url, String tempFileName) {

            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL urllink = new URL(url);
                connection = (HttpURLConnection) urllink.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();

                // The first use creates the root directory and a no-media marker via
                // Utils.createNoMediaFile.
                File rootFolder = new File(Constant.PAMOBILE_MINECRAFT_DIR);
                if (!rootFolder.isDirectory()) {
                    rootFolder.mkdirs();
                    Utils.createNoMediaFile(Constant.GAMES_DIR);
                }


                File typeFolder = new File(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/");
                if (!typeFolder.isDirectory()) {
                    typeFolder.mkdirs();
                }


                // The path joins the root constant, the type folder and the name, so an existing
                // file with that name is overwritten.
                output = new FileOutputStream(Constant.PAMOBILE_MINECRAFT_DIR + folderNameExtract + "/" + tempFileName);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // allow canceling with back button
                    if (isCancelled()) {
                        // Returns null on cancel; AsyncTask then skips onPostExecute, and finally
                        // still closes both streams.
                        input.close();
                        return null;
                    }
                    // Percent example: after 2048 of 8192 bytes, 2048*100/8192 = 25; with a length
                    // of -1 or 0 nothing is published and the dialog stays indeterminate.
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }

            } catch (IOException e) {
                return mActivity.getString(R.string.item_savefile_error) + e.toString();
            } catch (Exception e) {
                return e.toString();
            } finally {
                // The streams and the connection are released on every path; a close failure is
                // ignored so that disconnect still runs.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            try {

                // Example: a URL ending in /b.zip gives fileExt .zip and patern the same URL
                // without .zip, from which the sibling script URLs are built.
                String fileUrl = sUrl[0];
                //get Ext file
                String fileExt = fileUrl.substring(fileUrl.lastIndexOf("."));
                String patern = fileUrl.substring(0, fileUrl.lastIndexOf("."));

                switch (fileExt) {
                    case ".zip":
                        hasTexture = true;

                        String fileJs = null;
                        // Only items with type id "2" look for companion scripts: patern.js saved
                        // as itemFilename.js, then five numbered variants.
                        if (currentItem.getTypeId().equals("2")) { //add js file if have
                             fileJs = downloadFile(patern + ".js", itemFilename + ".js");
                            for (int i = 0; i < 5; i++) {
                                // Index i asks for patern + i + "1.js", e.g. i=3 fetches b31.js
                                // and saves it as itemFilename31.js.
                                String fileScript = downloadFile(patern + i + "1.js", itemFilename + i + "1.js");
                                // A null return means the file downloaded, so the flag marks the
                                // scripts that exist; failures here never fail the task.
                                if (fileScript == null) hasScript[i] = true;
                            }


                        }
                        String fileZip = downloadFile(fileUrl, itemFilename + ".zip");
                        // The .js error wins when both fail, so a failed zip is reported only when
                        // the main .js succeeded.
                        if (fileJs == null  && fileZip==null) return null;
                        else if (fileJs != null) return ".JS file:" +fileJs;
                        else if (fileZip != null ) return ".ZIP file:" +fileZip;

                    case ".js":
                        return downloadFile(fileUrl, itemFilename + ".js");
                    case ".addon":
                        return downloadFile(fileUrl, itemFilename + ".mcaddon");
                    case ".png":
                        return downloadFile(fileUrl, itemFilename + ".png");
                }

            } catch (Exception e) {
                return e.toString();
            }
            // Extensions outside the four cases reach here and return null, which onPostExecute
            // handles like a success.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The tag is this class's name. The lock is released in onPostExecute, or in
            // onCancelled when Back cancels the download.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            // Acquired on the UI thread before doInBackground starts, so the lock covers the whole
            // transfer.
            mWakeLock.acquire();
            mDownloadAlertDialog.show();
        }

        @Override
        protected void onCancelled() {
            // AsyncTask calls this instead of onPostExecute after cancel; the dialog needs no
            // dismiss because cancelling it is what cancelled the task.
            mWakeLock.release();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            try {
                // The first real percentage switches the bar from indeterminate to a 0 to 100
                // scale.
                mDownloadAlertDialog.setIndeterminate(false);
                mDownloadAlertDialog.setMax(100);
                mDownloadAlertDialog.setProgress(progress[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            Import mImport = new Import(mActivity, folderNameExtract, itemFilename, currentItem);
            if (result != null) {
                // Failures are only logged; the user sees no error dialog.
                Log.e("eeeee", mActivity.getString(R.string.item_download_error) + result);
            } else {
                // The lowercased type name picks the import; seed reuses importMap, and mod passes
                // the texture and script flags.
                switch (Utils.getNameType(Const.all_item_type, currentItem.getTypeId()).toLowerCase()) {
                    case "addon":
                        mImport.importAddon();
                        break;
                    case "mod":
                        mImport.selectTool(hasTexture, hasScript);
                        break;
                    case "map":
                        mImport.importMap();
                        break;
                    case "skin":
                        mImport.importSkins();
                        break;
                    case "texture":
                        mImport.importTexture();
                        break;
                    case "seed":
                        mImport.importMap();
                        break;
                }
            }
            try {
                mWakeLock.release();
                if (mDownloadAlertDialog != null && mDownloadAlertDialog.isShowing()) {
                    mDownloadAlertDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared even if dismiss throws, so this Download has no dialog after one run.
                mDownloadAlertDialog = null;
            }
        }
    }
}
