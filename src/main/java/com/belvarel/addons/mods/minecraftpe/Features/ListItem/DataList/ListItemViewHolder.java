/*
 * Holds the views of one list row and offers setters that the adapter calls while binding an item.
 * Text fields take strings directly, the image is loaded from a URL with Glide, and the favourite
 * star is set from a drawable id. The context passed to the constructor serves both Glide and
 * resource lookups.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ListItem.DataList;

import ZenleNix.View.ViewHolderPattern;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belvarel.addons.mods.minecraftpe.R;

public class ListItemViewHolder extends ViewHolderPattern {
    @BindView(R.id.item_image)
    ImageView item_image;
    @BindView(R.id.item_name)
    TextView item_name;
    @BindView(R.id.item_author)
    TextView item_author;
    @BindView(R.id.item_category)
    TextView item_category;
    /**
     * Public so the adapter can attach its own click listener, which toggles the favourite.
     */
    @BindView(R.id.item_favorite)
    public ImageView item_favorite;
    @BindView(R.id.txt_version)
    TextView item_version;
    @BindView(R.id.item_premium)
    ImageView item_premium;
    @BindView(R.id.txt_download_count)
    TextView txt_download_count;
    Context context;

    public ListItemViewHolder(View view, Context context) {
        super(view);
        this.context = context;
    }

    public void setItemImage(String url) {
        // Loads the URL as a bitmap and shows the launcher icon until the bitmap arrives. It then
        // scales the image to fit inside the view while keeping its proportions.
        Glide.with(context).load(url).asBitmap().placeholder(R.mipmap.ic_launcher).fitCenter().into(item_image);
    }

    public void setItemName(String name) {
        item_name.setText(name);
    }

    public void setItemAuthor(String author) {
        item_author.setText(author);
    }

    public void setItemCategory(String category) {
        item_category.setText(category);
    }

    public void setItemFavorite(int drawableId) {
        item_favorite.setImageDrawable(context.getResources().getDrawable(drawableId));
    }

    public void setTxtVersion(String version) {
        item_version.setText(version);
    }

    public void setItemPremium(boolean isActive) {
    }

    public void setDownloadCount(String downloadCount) {
        txt_download_count.setText(downloadCount);
    }

}
