/*
 * Holds the views of one mod cell: thumbnail, title, download count and a premium badge image,
 * which the ModViewHolder_ViewBinding constructor fills in.
 */
package com.belvarel.addons.mods.minecraftpe.Features.HomePage.DataList;

import ZenleNix.View.ViewHolderPattern;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvarel.addons.mods.minecraftpe.R;

public class ModViewHolder extends ViewHolderPattern {

    @BindView(R.id.thumbnail)
    public ImageView thumbnailImage;

    @BindView(R.id.modTitle)
    public TextView modTitle;

    @BindView(R.id.downloadCount)
    public TextView downloadCount;

    /**
     * This field is package-private, not public, and the binding class can still assign it because
     * it is in the same package.
     */
    @BindView(R.id.item_premium)
    ImageView item_premium;


    public ModViewHolder(View parent) {
        super(parent);
    }

    public void setItemPremium(Context context, boolean value) {
    }


}
