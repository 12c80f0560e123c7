/*
 * Binds NewsCommentFragment to its inflated view. The constructor looks up the comment list and
 * the text field, and wires the send button to sendComment through a debouncing click listener.
 * unbind clears all of these once and throws if it is called again.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News.Comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class NewsCommentFragment_ViewBinding implements Unbinder {
  private NewsCommentFragment target;

  /**
   * Keeps the send button so that unbind can remove its click listener.
   */
  private View view2131296339;

  @UiThread
  public NewsCommentFragment_ViewBinding(final NewsCommentFragment target, View source) {
    this.target = target;

    View view;
    target.rcComment = Utils.findRequiredViewAsType(source, R.id.rcComment, "field 'rcComment'", RecyclerView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    // The findRequired methods throw when the id is missing from the layout, so a layout without
    // these views fails here at bind time.
    view = Utils.findRequiredView(source, R.id.btnSendComment, "method 'sendComment'");
    view2131296339 = view;
    // DebouncingOnClickListener filters rapid repeat clicks on the send button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails at the null check above.
    this.target = null;

    target.rcComment = null;
    target.edtComment = null;

    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
