/*
 * Finds the dialog's three buy buttons in a view tree and stores them in its fields, and unbind
 * clears them again. ButterKnife.bind(dialog) uses the one-argument constructor, which searches
 * the window's decor view, so the content view must already be set. unbind may run only once. A
 * second call throws IllegalStateException because target has already been nulled.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class BuyCoinDialog_ViewBinding implements Unbinder {
  private BuyCoinDialog target;

  @UiThread
  public BuyCoinDialog_ViewBinding(BuyCoinDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCoinDialog_ViewBinding(BuyCoinDialog target, View source) {
    this.target = target;

    target.btn_099 = Utils.findRequiredViewAsType(source, R.id.buy_099, "field 'btn_099'", Button.class);
    target.btn_199 = Utils.findRequiredViewAsType(source, R.id.buy_199, "field 'btn_199'", Button.class);
    target.btn_299 = Utils.findRequiredViewAsType(source, R.id.buy_299, "field 'btn_299'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCoinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_099 = null;
    target.btn_199 = null;
    target.btn_299 = null;
  }
}
