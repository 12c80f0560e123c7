/*
 * Represents one purchase record read by Gson: which item a user bought and when, plus the
 * record's own sm_id, all as strings. After login, AuthenticationService reads an array of these
 * and stores each one in Const.unlocked_items under getItemId(), so later lookups depend on
 * itemId.
 */
package com.belvarel.addons.mods.minecraftpe.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreManager {
    @Expose
    @SerializedName("sm_id")
    private String smId;
    @Expose
    @SerializedName("item_id")
    private String itemId;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("bought_datetime")
    private String boughtDatetime;

    public String getSmId() {
        return smId;
    }

    public void setSmId(String smId) {
        this.smId = smId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Kept as unparsed text in whatever format the server sends.
     */
    public String getBoughtDatetime() {
        return boughtDatetime;
    }

    public void setBoughtDatetime(String boughtDatetime) {
        this.boughtDatetime = boughtDatetime;
    }
}
