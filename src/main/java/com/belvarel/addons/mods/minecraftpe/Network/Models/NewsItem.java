/*
 * Maps one news entry from the server's JSON onto Java fields through Gson. Each @SerializedName
 * gives the snake_case key, and @Expose lets the field take part when Gson is set to honour that
 * annotation. All values, including the id and the creation time, stay as the strings received;
 * the getters and setters only read and write them.
 */
package com.belvarel.addons.mods.minecraftpe.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem {
    @Expose
    @SerializedName("news_id")
    private String newsId;
    @Expose
    @SerializedName("news_title")
    private String newsTitle;
    @Expose
    @SerializedName("news_thumb_url")
    private String newsThumbUrl;
    /**
     * An identifier string kept apart from newsId; the class holds no article text of its own.
     */
    @Expose
    @SerializedName("news_content_id")
    private String newsContentId;
    @Expose
    @SerializedName("news_create_at")
    private String newsCreateAt;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsThumbUrl() {
        return newsThumbUrl;
    }

    public void setNewsThumbUrl(String newsThumbUrl) {
        this.newsThumbUrl = newsThumbUrl;
    }

    public String getNewsContentId() {
        return newsContentId;
    }

    public void setNewsContentId(String newsContentId) {
        this.newsContentId = newsContentId;
    }

    public String getNewsCreateAt() {
        return newsCreateAt;
    }

    public void setNewsCreateAt(String newsCreateAt) {
        this.newsCreateAt = newsCreateAt;
    }
}
