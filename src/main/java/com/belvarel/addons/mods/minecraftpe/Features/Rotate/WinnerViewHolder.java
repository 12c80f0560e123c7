/*
 * Holds one winner row's flag image, user name text and gift text. WinnerViewHolder_ViewBinding
 * fills these fields by their resource ids.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Rotate;

import ZenleNix.View.ViewHolderPattern;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvarel.addons.mods.minecraftpe.R;

public class WinnerViewHolder extends ViewHolderPattern{
    @BindView(R.id.imgCountry)
    ImageView imgCountry;
    /**
     * The field is named txtUserName, but the layout id it binds to is txtUsername.
     */
    @BindView(R.id.txtUsername)
    TextView txtUserName;
    @BindView(R.id.txtGift)
    TextView txtGift;

    public WinnerViewHolder(View itemView) {
        super(itemView);
    }
}
