/*
 * A single no-argument completion callback that carries no result or error information.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Interface;

public interface ZipListener {
    void onCompleted();
}
