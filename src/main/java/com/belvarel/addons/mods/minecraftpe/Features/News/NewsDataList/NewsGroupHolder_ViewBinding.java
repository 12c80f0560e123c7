/*
 * Finds the group title and the inner list in a group row's view and assigns them to a
 * NewsGroupHolder. unbind nulls both fields and throws if it is called twice.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News.NewsDataList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class NewsGroupHolder_ViewBinding implements Unbinder {
  private NewsGroupHolder target;

  @UiThread
  public NewsGroupHolder_ViewBinding(NewsGroupHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.groupTitle, "field 'title'", TextView.class);
    // A view that is missing or has the wrong type makes findRequiredViewAsType throw, with the
    // field's name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind reaches the IllegalStateException above.
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
