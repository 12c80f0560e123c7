/*
 * A user record filled by Gson from five keys. user_id is stored, but no getter exposes it. The
 * other fields each have a getter.
 */
package com.belvarel.addons.mods.minecraftpe.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user as the server keeps it. The coin balance is a string; callers parse it.
 */
public class UserInfo {
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("user_avatar")
    private String userAvatar;
    @Expose
    @SerializedName("user_nation")
    private String userNation;
    /**
     * Server text such as "120". An absent key leaves null, which a numeric parse rejects.
     */
    @Expose
    @SerializedName("user_coin")
    private String userCoin;

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserNation() {
        return userNation;
    }

    public String getUserCoin() {
        return userCoin;
    }
}
