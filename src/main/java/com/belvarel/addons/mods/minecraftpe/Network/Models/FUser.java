/*
 * Holds only the uid that Gson reads from the "uid" key. No setter exists.
 */
package com.belvarel.addons.mods.minecraftpe.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A signed-in user known to the app (Const.listUser), told apart by uid.
 */
public class FUser {
    @Expose
    @SerializedName("uid")
    private String uid;

    public String getUid() {
        return uid;
    }
}
