/*
 * Holds the widgets of the wheel screen as package-visible fields read by RotateActivity. The
 * constructor hands the root view to ViewPattern.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Rotate;

import ZenleNix.View.ViewPattern;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belvarel.addons.mods.minecraftpe.R;

/**
 * Holds the bound views of activity_rotate: the wheel, the signed-in user, the winners list and
 * the spin result message. RotateView_ViewBinding fills the fields.
 */
public class RotateView extends ViewPattern {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Both the tap target that starts a spin and the image that rotates.
     */
    @BindView(R.id.img_rotate)
    ImageView imgRotate;
    /**
     * Glide loads the user's avatar here, with a default placeholder.
     */
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    /**
     * Lists the latest winners.
     */
    @BindView(R.id.rvWinners)
    RecyclerView rvWinners;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.txt_country)
    TextView txtCountry;
    @BindView(R.id.txt_coin)
    TextView txtCoin;
    /**
     * Container made visible when a spin result or error message is shown.
     */
    @BindView(R.id.ln_message)
    LinearLayout ln_message;
    @BindView(R.id.txt_message)
    TextView txt_message;
    /**
     * Opens the buy-coin dialog.
     */
    @BindView(R.id.more_coin)
    Button more_coin;

    /**
     * RotateActivity passes the inflated activity_rotate root.
     */
    public RotateView(View view) {
        super(view);
    }
}
