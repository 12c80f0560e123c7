/*
 * A holder whose name, date and folder are set once by the constructor and only read afterwards.
 * Deleting a pack acts on getFolder, so it must be the pack's own folder, not its parent.
 */
package com.belvarel.addons.mods.minecraftpe.Model;

import java.io.File;
import java.util.Date;

/**
 * An installed behaviour or resource pack: its name, last change and the folder that holds it
 * (deleting the pack deletes that folder).
 */
public class Pack {
    private String name;
    private Date date;
    private File folder;

    public Pack(String name, Date date, File folder) {
        this.name = name;
        this.date = date;
        this.folder = folder;
    }

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }

    public File getFolder() {
        return folder;
    }
}
