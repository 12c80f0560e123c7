/*
 * ButterKnife binding for TabCommentFragment: the constructor looks up three views in source and
 * stores them in the fragment's fields, and unbind sets them back to null so the fragment no
 * longer holds the old view tree.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

/**
 * Binds the comment list, the text box and the send button of tab_comment.
 */
public class TabCommentFragment_ViewBinding implements Unbinder {
  private TabCommentFragment target;

  @UiThread
  public TabCommentFragment_ViewBinding(TabCommentFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from source or the view
    // has another type.
    target.rcItemComment = Utils.findRequiredViewAsType(source, R.id.rcItemComment, "field 'rcItemComment'", RecyclerView.class);
    target.edtItemComment = Utils.findRequiredViewAsType(source, R.id.edtItemComment, "field 'edtItemComment'", EditText.class);
    target.btnSendItemComment = Utils.findRequiredViewAsType(source, R.id.btnSendItemComment, "field 'btnSendItemComment'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCommentFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcItemComment = null;
    target.edtItemComment = null;
    target.btnSendItemComment = null;
  }
}
