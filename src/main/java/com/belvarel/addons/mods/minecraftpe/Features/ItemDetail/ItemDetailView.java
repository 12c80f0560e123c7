/*
 * Holds the views of the item detail screen, each marked for ButterKnife by its layout id, and
 * ItemDetailView_ViewBinding assigns them.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail;

import ZenleNix.View.ViewPattern;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belvarel.addons.mods.minecraftpe.R;

/**
 * The fields are package-private because ButterKnife cannot bind private fields, and
 * FragmentItemDetail reads them directly.
 */
public class ItemDetailView extends ViewPattern {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.ln_Install)
    LinearLayout lnInstall;

    @BindView(R.id.btnInstall)
    Button btnInstall;

    @BindView(R.id.btnRemoveAds)
    Button btnRemoveAds;

    @BindView(R.id.ln_Comment)
    LinearLayout lnComment;

    @BindView(R.id.edtComment)
    EditText edtComment;

    @BindView(R.id.btnSendComment)
    ImageButton btnSendComment;

    @BindView(R.id.fr_Premium)
    FrameLayout fr_Premium;

    @BindView(R.id.txt_PremiumPrice)
    TextView txtPremiumPrice;

    /**
     * The root passed here must contain every id listed above.
     */
    public ItemDetailView(View rootView) {
        super(rootView);
    }
}
