package com.belvarel.addons.mods.minecraftpe.Service.Interface;

import android.app.Activity;

/**
 * Every install method takes an untyped Object, so the compiler does not check what is passed.
 */
public interface IInstallService {

    /**
     * Parameter is only 1 item
     */
    void installAddon(Activity activity, Object obj);

    void installModPE(Activity activity, Object obj);

    void installMap(Activity activity, Object obj);

    void installTexture(Activity activity, Object obj);

    void installSkin(Activity activity, Object obj);

    void installSeed(Activity activity, Object obj);
}
