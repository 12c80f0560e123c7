/*
 * A record filled once by its constructor. capacity is already formatted text, so sorting or
 * summing sizes would need a byte count, which this class does not keep.
 */
package com.belvarel.addons.mods.minecraftpe.Model;

import java.util.Date;

/**
 * A Minecraft world folder as Utils.getMinecraftWorld reads it: its name, last change and size
 * text (e.g. "1.2 MB").
 */
public class World {
    private String name;
    private Date date;
    private String capacity;

    public World(String name, Date date, String capacity) {
        this.name = name;
        this.date = date;
        this.capacity = capacity;
    }

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }

    public String getCapacity() {
        return capacity;
    }
}
