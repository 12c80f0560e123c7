/*
 * Connects ItemDetailView's fields to views in a layout and later releases them. The constructor
 * looks up each id under source and casts it to its field's type. unbind clears every field and
 * the stored target, after which the object cannot be unbound again.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class ItemDetailView_ViewBinding implements Unbinder {
  private ItemDetailView target;

  @UiThread
  public ItemDetailView_ViewBinding(ItemDetailView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.lnInstall = Utils.findRequiredViewAsType(source, R.id.ln_Install, "field 'lnInstall'", LinearLayout.class);
    target.btnInstall = Utils.findRequiredViewAsType(source, R.id.btnInstall, "field 'btnInstall'", Button.class);
    target.btnRemoveAds = Utils.findRequiredViewAsType(source, R.id.btnRemoveAds, "field 'btnRemoveAds'", Button.class);
    target.lnComment = Utils.findRequiredViewAsType(source, R.id.ln_Comment, "field 'lnComment'", LinearLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.btnSendComment = Utils.findRequiredViewAsType(source, R.id.btnSendComment, "field 'btnSendComment'", ImageButton.class);
    target.fr_Premium = Utils.findRequiredViewAsType(source, R.id.fr_Premium, "field 'fr_Premium'", FrameLayout.class);
    target.txtPremiumPrice = Utils.findRequiredViewAsType(source, R.id.txt_PremiumPrice, "field 'txtPremiumPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDetailView target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then each view field is nulled, so the ItemDetailView
    // no longer holds any view after unbinding.
    this.target = null;

    target.viewPager = null;
    target.lnInstall = null;
    target.btnInstall = null;
    target.btnRemoveAds = null;
    target.lnComment = null;
    target.edtComment = null;
    target.btnSendComment = null;
    target.fr_Premium = null;
    target.txtPremiumPrice = null;
  }
}
