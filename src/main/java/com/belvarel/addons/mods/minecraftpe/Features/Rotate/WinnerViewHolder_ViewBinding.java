/*
 * Fills a WinnerViewHolder's flag, user name and gift fields with views looked up by id in the row
 * view and cast to their types. unbind nulls the same fields again.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Rotate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class WinnerViewHolder_ViewBinding implements Unbinder {
  private WinnerViewHolder target;

  @UiThread
  public WinnerViewHolder_ViewBinding(WinnerViewHolder target, View source) {
    this.target = target;

    target.imgCountry = Utils.findRequiredViewAsType(source, R.id.imgCountry, "field 'imgCountry'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUserName'", TextView.class);
    target.txtGift = Utils.findRequiredViewAsType(source, R.id.txtGift, "field 'txtGift'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinnerViewHolder target = this.target;
    // A second unbind throws, because the stored target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the row's views.
    target.imgCountry = null;
    target.txtUserName = null;
    target.txtGift = null;
  }
}
