/*
 * One install entry point per content kind, each taking the launching activity and a single item
 * typed as Object. Implementations must therefore cast or check the item themselves.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Interface;

import android.app.Activity;

public interface IInstallService {

    /**
     * Parameter is only 1 item
     */
    void installAddon(Activity activity, Object item);

    void installModPE(Activity activity, Object item);

    void installMap(Activity activity, Object item);

    void installTexture(Activity activity, Object item);

    void installSkin(Activity activity, Object item);

    void installSeed(Activity activity, Object item);
}
