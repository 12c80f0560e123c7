/*
 * Binds the four fields of ListItemView to views found in the source view and releases them again.
 * The constructor resolves each id as its expected type and fails with an error naming the field
 * if a view is missing. unbind sets all four fields to null and throws if the bindings were
 * already cleared.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ListItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class ListItemView_ViewBinding implements Unbinder {
  private ListItemView target;

  @UiThread
  public ListItemView_ViewBinding(ListItemView target, View source) {
    this.target = target;

    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", Spinner.class);
    target.spFilter = Utils.findRequiredViewAsType(source, R.id.spFilter, "field 'spFilter'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The swipeLayout id fills the swipeRefreshLayout field, so the id and the field name differ
    // here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCategory = null;
    target.spFilter = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
