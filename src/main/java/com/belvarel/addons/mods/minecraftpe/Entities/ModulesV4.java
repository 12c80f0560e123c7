package com.belvarel.addons.mods.minecraftpe.Entities;

/**
 * One entry of a manifest's modules, e.g. {"type": "data", "uuid": "...", ...}. Type "data" marks
 * a behaviour pack, "resources" a resource pack.
 */
public class ModulesV4 {
    private String type;
    private String uuid;

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }
}
