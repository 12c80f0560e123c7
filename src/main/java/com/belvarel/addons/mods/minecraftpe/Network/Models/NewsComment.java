/*
 * A comment record that Gson fills from four JSON keys. Only getters exist. ItemComment extends it
 * unchanged, so a field added here appears on item comments too.
 */
package com.belvarel.addons.mods.minecraftpe.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A comment on a news entry. getCreateTime is its create time, "yyyy-MM-dd HH:mm:ss", which
 * TimeParse.getTimeAgo turns into text such as "5 minutes ago".
 */
public class NewsComment {
    @Expose
    @SerializedName("comment_message")
    private String commentMessage;
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("user_avatar")
    private String userAvatar;
    /**
     * Stays null when the key is absent, and a null has no time-ago text to give.
     */
    @Expose
    @SerializedName("create_time")
    private String createTime;

    public String getCommentMessage() {
        return commentMessage;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getCreateTime() {
        return createTime;
    }
}
