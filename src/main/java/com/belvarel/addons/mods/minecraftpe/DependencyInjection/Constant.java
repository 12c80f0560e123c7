/*
 * Holds shared string constants: storage paths formed by appending fixed subpaths to the external
 * storage root, JSON file names, a file provider authority and fully qualified activity class
 * names of other apps' import handlers.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import android.os.Environment;

public class Constant {
    /**
     * Each path is computed once, when the class first loads, from the storage root at that
     * moment; the fields are not final, so any code can reassign them.
     */
    public static String GAMES_DIR = Environment.getExternalStorageDirectory() + "/games/";
    public static String MINECRAFT_WORLD_DIR = Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds";
    public static String MINECRAFT_GAMES_DIR = Environment.getExternalStorageDirectory() + "/games/com.mojang";
    public static String PAMOBILE_MINECRAFT_DIR = Environment.getExternalStorageDirectory() + "/games/pamobile/";
    public static String RESOURCE_PACK_DIR = Environment.getExternalStorageDirectory() + "/games/com.mojang/resource_packs/";
    public static String BEHAVIOR_PACK_DIR = Environment.getExternalStorageDirectory() + "/games/com.mojang/behavior_packs/";
    /**
     * The leading slash lets callers append this to a directory path that has no trailing
     * separator.
     */
    public static String WORLD_BEHAVIOR_PACK = "/world_behavior_packs.json";
    public static String WORLD_RESOURCE_PACK = "/world_resource_packs.json";

    public static String FILE_PROVIDER = "com.belvarel.addons.mods.minecraftpe.fileprovider";

    public static String BLOCKLAUNCHER_TEXTURE_IMPORT_HANDLER = "net.zhuoweizhang.mcpelauncher.api.ImportTexturepackActivity";
    public static String BLOCKLAUNCHER_SCRIPT_IMPORT_HANDLER = "net.zhuoweizhang.mcpelauncher.api.ImportScriptActivity";
    public static String MASTERMCPE_IMPORT_HANDLER = "com.groundhog.mcpemaster.activity.base.ImportActivity";

}
