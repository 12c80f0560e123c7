package com.belvarel.addons.mods.minecraftpe.Entities;

/**
 * The header of a pack's manifest.json, e.g. {"name": "My Pack", "uuid": "...", ...}. The other
 * keys are not read. Fields stay null when the manifest leaves them out.
 */
public class Header {
    private String name;
    private String uuid;

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }
}
