/*
 * Connects the fields of a RotateView to the matching views inside a source view: the toolbar,
 * three image and text groups, the winners list, the message layout and the button. The
 * constructor looks up each view by resource id and casts it to its expected type. The quoted
 * field name is used in the error raised when a required view is absent. unbind later clears every
 * field again.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Rotate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class RotateView_ViewBinding implements Unbinder {
  private RotateView target;

  @UiThread
  public RotateView_ViewBinding(RotateView target, View source) {
    // The target is kept so that unbind can clear the same instance that the constructor filled.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgRotate = Utils.findRequiredViewAsType(source, R.id.img_rotate, "field 'imgRotate'", ImageView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.rvWinners = Utils.findRequiredViewAsType(source, R.id.rvWinners, "field 'rvWinners'", RecyclerView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    target.txtCoin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txtCoin'", TextView.class);
    target.ln_message = Utils.findRequiredViewAsType(source, R.id.ln_message, "field 'ln_message'", LinearLayout.class);
    target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
    target.more_coin = Utils.findRequiredViewAsType(source, R.id.more_coin, "field 'more_coin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RotateView target = this.target;
    // Unbinding works only once: the reference is nulled before the fields are cleared, so a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the RotateView's references to the views, so it no longer holds on
    // to the view tree after unbinding.
    target.toolbar = null;
    target.imgRotate = null;
    target.img_avatar = null;
    target.rvWinners = null;
    target.txtUsername = null;
    target.txtCountry = null;
    target.txtCoin = null;
    target.ln_message = null;
    target.txt_message = null;
    target.more_coin = null;
  }
}
