/*
 * Gson fills every field from the JSON key named in its @SerializedName. Every field also carries
 * @Expose, so even a Gson limited to exposed fields reads them all. No setters exist, so an item
 * stays as parsed. A key that is absent leaves its String field null and price at 0.
 */
package com.belvarel.addons.mods.minecraftpe.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One add-on, mod, map, skin, texture or seed. Ids, the download count and the create time
 * ("yyyy-MM-dd HH:mm:ss") arrive as strings; the price is in coins, 0 for a free item. Items are
 * told apart by item_id.
 */
public class Item {
    @Expose
    @SerializedName("item_id")
    private String itemId;
    @Expose
    @SerializedName("item_name")
    private String itemName;
    @Expose
    @SerializedName("type_id")
    private String typeId;
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @Expose
    @SerializedName("author_name")
    private String authorName;
    @Expose
    @SerializedName("version")
    private String version;
    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;
    @Expose
    @SerializedName("file_url")
    private String fileUrl;
    @Expose
    @SerializedName("download_count")
    private String downloadCount;
    /**
     * A missing or null price key leaves 0, which reads as a free item.
     */
    @Expose
    @SerializedName("price")
    private int price;
    @Expose
    @SerializedName("video_code")
    private String videoCode;
    /**
     * Kept as the server's text. Callers parse it themselves with the pattern given above.
     */
    @Expose
    @SerializedName("create_time")
    private String createTime;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("image_1")
    private String image1;
    @Expose
    @SerializedName("image_2")
    private String image2;
    @Expose
    @SerializedName("image_3")
    private String image3;
    @Expose
    @SerializedName("image_4")
    private String image4;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getVersion() {
        return version;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public int getPrice() {
        return price;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The screenshot URLs in order, image_1 to image_4, leaving out the missing and empty ones.
     */
    public ArrayList<String> getImages() {
        // A new list on each call, so callers may change it. Example: "a", null, "", "d" give [a,
        // d].
        ArrayList<String> images = new ArrayList<>();
        for (String image : new String[]{image1, image2, image3, image4}) {
            if (image != null && !image.isEmpty())
                images.add(image);
        }
        return images;
    }
}
