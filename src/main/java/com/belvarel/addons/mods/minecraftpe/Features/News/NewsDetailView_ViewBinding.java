/*
 * Connects NewsDetailView's fields to views in the inflated layout and routes button clicks to its
 * onClick, then undoes both on unbind. A view missing from the layout makes construction fail
 * through the required-view lookups. Unbind works once; a second call throws IllegalStateException
 * because the target was cleared.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class NewsDetailView_ViewBinding implements Unbinder {
  private NewsDetailView target;

  private View btnCommentView;

  @UiThread
  public NewsDetailView_ViewBinding(final NewsDetailView target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'onClick'");
    target.btnComment = Utils.castView(view, R.id.btnComment, "field 'btnComment'", Button.class);
    // Kept so unbind can still detach the click listener after the target's field is nulled.
    btnCommentView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not stack two comment fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnComment = null;

    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
  }
}
