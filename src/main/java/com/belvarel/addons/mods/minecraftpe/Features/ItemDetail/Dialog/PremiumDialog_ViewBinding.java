/*
 * Finds the dialog's coin label, price label and unlock button in a view tree and stores them in
 * its fields, and unbind nulls all three. The one-argument constructor searches the window's decor
 * view, so it must run after setContentView. A missing id or a wrong view type fails at bind time.
 * A second unbind throws IllegalStateException because target is already cleared.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class PremiumDialog_ViewBinding implements Unbinder {
  private PremiumDialog target;

  @UiThread
  public PremiumDialog_ViewBinding(PremiumDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumDialog_ViewBinding(PremiumDialog target, View source) {
    this.target = target;

    target.txtMyCoin = Utils.findRequiredViewAsType(source, R.id.txtMyCoin, "field 'txtMyCoin'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.btnUnlock = Utils.findRequiredViewAsType(source, R.id.btnUnlock, "field 'btnUnlock'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMyCoin = null;
    target.txtPrice = null;
    target.btnUnlock = null;
  }
}
