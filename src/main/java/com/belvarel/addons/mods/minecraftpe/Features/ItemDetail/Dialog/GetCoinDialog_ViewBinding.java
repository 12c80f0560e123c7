/*
 * Finds the dialog's get-more, reward and buy buttons in a view tree and writes them into its
 * fields, and unbind nulls them. The single-argument constructor reads the decor view of the
 * dialog's window, so it has to run after setContentView. A missing or mistyped view makes
 * findRequiredViewAsType fail at bind time. unbind can run only once and then throws
 * IllegalStateException.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class GetCoinDialog_ViewBinding implements Unbinder {
  private GetCoinDialog target;

  @UiThread
  public GetCoinDialog_ViewBinding(GetCoinDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCoinDialog_ViewBinding(GetCoinDialog target, View source) {
    this.target = target;

    target.btnGetMoreCoin = Utils.findRequiredViewAsType(source, R.id.btnGetMoreCoin, "field 'btnGetMoreCoin'", Button.class);
    target.btnReward = Utils.findRequiredViewAsType(source, R.id.btnReward, "field 'btnReward'", Button.class);
    target.btnBuyCoin = Utils.findRequiredViewAsType(source, R.id.btnBuyCoin, "field 'btnBuyCoin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCoinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetMoreCoin = null;
    target.btnReward = null;
    target.btnBuyCoin = null;
  }
}
