/*
 * An item type as Gson reads it: type_id and type_name fill the same-named fields. Type extends
 * this without adding anything.
 */
package com.belvarel.addons.mods.minecraftpe.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemType {
    @Expose
    @SerializedName("type_id")
    private String type_id;
    @Expose
    @SerializedName("type_name")
    private String type_name;

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
