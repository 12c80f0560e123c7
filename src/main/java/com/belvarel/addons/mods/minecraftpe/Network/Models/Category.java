/*
 * A category as Gson reads it: the category_id and category_name keys fill the same-named fields,
 * which only getters expose.
 */
package com.belvarel.addons.mods.minecraftpe.Network.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {
    @Expose
    @SerializedName("category_id")
    private String category_id;
    @Expose
    @SerializedName("category_name")
    private String category_name;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
