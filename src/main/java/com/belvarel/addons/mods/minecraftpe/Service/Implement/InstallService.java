/*
 * Routes each per-type install request to one private step that builds an Install for the item and
 * starts it. The per-type entry points take an Object and accept any item; nothing here checks
 * that the item's type matches the method called.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Implement;

import android.app.Activity;

import com.belvarel.addons.mods.minecraftpe.ImportItem.Install;
import com.belvarel.addons.mods.minecraftpe.Network.Models.Item;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInstallService;

/**
 * Every method starts the installation of one Item. Install itself picks the download folder and
 * the import by the item's type, so the methods share one body.
 */
public class InstallService implements IInstallService {

    @Override
    public void installAddon(Activity activity, Object item) {
        install(activity, item);
    }

    @Override
    public void installModPE(Activity activity, Object item) {
        install(activity, item);
    }

    @Override
    public void installMap(Activity activity, Object item) {
        install(activity, item);
    }

    @Override
    public void installTexture(Activity activity, Object item) {
        install(activity, item);
    }

    @Override
    public void installSkin(Activity activity, Object item) {
        install(activity, item);
    }

    @Override
    public void installSeed(Activity activity, Object item) {
        install(activity, item);
    }

    private void install(Activity activity, Object item) {
        // The object must be an Item or the cast throws. A new Install is made for every call, so
        // no Install instance is reused between installs.
        new Install(activity, (Item) item).beginInstallation();
    }
}
