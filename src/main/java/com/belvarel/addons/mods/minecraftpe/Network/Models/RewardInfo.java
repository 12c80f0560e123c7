/*
 * Holds one reward record as Gson reads it from JSON: the user's name, the resource_meaning text
 * and the nation name, all kept as strings under snake_case keys. The accessors only read and
 * write these fields; resource_meaning uses the same key as the field in Response.
 */
package com.belvarel.addons.mods.minecraftpe.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardInfo {
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("resource_meaning")
    private String resourceMeaning;

    @Expose
    @SerializedName("nation_name")
    private String nationName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getResourceMeaning() {
        return resourceMeaning;
    }

    public void setResourceMeaning(String resourceMeaning) {
        this.resourceMeaning = resourceMeaning;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }
}
