/*
 * Holds one news row, made of a thumbnail, a title and a category text, plus a helper that loads
 * the thumbnail from a URL.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News.NewsDataList;

import ZenleNix.View.ViewHolderPattern;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belvarel.addons.mods.minecraftpe.R;

public class NewsViewHolder extends ViewHolderPattern {
    @BindView(R.id.thumbnail)
    public ImageView thumbnailImage;
    @BindView(R.id.news_title)
    public TextView news_title;
    @BindView(R.id.news_category)
    public TextView news_category;

    public NewsViewHolder(View itemView) {
        super(itemView);
                  }

    public void setItemImage(Context context, String imageUrl) {
    // Glide loads the image asynchronously as a bitmap, shows bg_about until the image arrives,
    // and scales it with fitCenter.
    Glide.with(context).load(imageUrl).asBitmap().placeholder(R.drawable.bg_about).fitCenter().into(thumbnailImage);
}
}
