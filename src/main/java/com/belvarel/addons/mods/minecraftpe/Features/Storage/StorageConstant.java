/*
 * Holds the key string "current_item" as a shared static field.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Storage;

public class StorageConstant {

    public static String CURRENT_ITEM="current_item";
}
