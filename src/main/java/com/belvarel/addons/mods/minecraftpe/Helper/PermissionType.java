/*
 * Holds the permission type name "STORAGE" as a static field.
 */
package com.belvarel.addons.mods.minecraftpe.Helper;

public class PermissionType {

    public static String STORAGE = "STORAGE";

}
