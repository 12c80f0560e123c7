/*
 * ButterKnife binding that looks up the four comment-row views by id in the source view and
 * assigns them to VHCommentItem's public fields. unbind clears those fields so the holder stops
 * referencing the views. Binding must come before any setter on the holder is used.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Detail.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class VHCommentItem_ViewBinding implements Unbinder {
  private VHCommentItem target;

  @UiThread
  public VHCommentItem_ViewBinding(VHCommentItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // quoted field name appears in that error.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", TextView.class);
    target.txt_pubtime = Utils.findRequiredViewAsType(source, R.id.txt_pubTime, "field 'txt_pubtime'", TextView.class);
    target.txt_comment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txt_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VHCommentItem target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips even if clearing is
    // interrupted.
    this.target = null;

    target.img_avatar = null;
    target.txt_username = null;
    target.txt_pubtime = null;
    target.txt_comment = null;
  }
}
