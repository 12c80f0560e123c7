/*
 * Starts an item's install by checking prerequisites and then handing a type folder name to
 * Download. beginInstallation requires Utils.checkInstallMC to pass, creates the Download and maps
 * the lowercased type name to a folder. It then downloads directly for map, skin and seed, or
 * routes through installMod or installAddon, which each add one more prerequisite check and show a
 * dialog when it fails.
 */
package com.belvarel.addons.mods.minecraftpe.ImportItem;

import android.app.Activity;

import com.belvarel.addons.mods.minecraftpe.Model.Const;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.Utils.Utils;

public class Install {
    private Activity mActivity;
    private String folderNameExtract = "";
    private Item currentItem;
    /**
     * Assigned only in beginInstallation; installMod and installAddon use it, so they need that
     * call to have run first.
     */
    private Download download;

    public Install(Activity mActivity, Item item) {
        this.mActivity = mActivity;
        currentItem = item;
    }

    public void beginInstallation() {
        if (Utils.checkInstallMC(mActivity)) {
            String typeName = Utils.getNameType(Const.all_item_type, currentItem.getTypeId()).toLowerCase();
            download = new Download(mActivity, currentItem);
            // texture shares installAddon's version check but saves into resources; an
            // unrecognized type sets all and starts no download.
            switch (typeName.toLowerCase()) {
                case "addon":
                    folderNameExtract = "addons";
                    installAddon();
                    break;
                case "mod":
                    folderNameExtract = "mods";
                    installMod();
                    break;
                case "map":
                    folderNameExtract = "maps";
                    download.callDownloadTask(folderNameExtract);
                    break;
                case "skin":
                    folderNameExtract = "skins";
                    download.callDownloadTask(folderNameExtract);
                    break;
                case "texture":
                    folderNameExtract = "resources";
                    installAddon();
                    break;
                case "seed":
                    folderNameExtract = "seeds";
                    download.callDownloadTask(folderNameExtract);
                    break;
                default:
                    folderNameExtract = "all";
                    break;
            }
        } else Utils.dialogInstallMC(mActivity);
    }

    // check mods need to install blocklauncher first OR not.
    public void installMod() {
        // The download proceeds when either the free or the pro launcher package is installed.
        if (!Utils.checkAppExists(mActivity, Const.LAUNCHER_FREE_PKG) && !Utils.checkAppExists(mActivity, Const.LAUNCHER_PRO_PKG)) {
            Utils.dialogInstallBlockLauncher(mActivity);
        } else download.callDownloadTask(folderNameExtract);

    }

    // check addons need to ugprade Minecraft 0.16.x installed OR not.
    public void installAddon() {
        if (!Utils.checkVersion16(mActivity)) Utils.dialogUpdateVersionMCPE016(mActivity);
        else download.callDownloadTask(folderNameExtract);
    }
}
