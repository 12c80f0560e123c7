/*
 * ButterKnife binding for NewsView. The constructor fills three fields from the source view, and
 * unbind nulls them again. The held target marks whether the binding is live.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

/**
 * Binds NewsView's list and its two spinners from source; unbind clears them again.
 */
public class NewsView_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the binding is live; unbind clears it.
   */
  private NewsView target;

  @UiThread
  public NewsView_ViewBinding(NewsView target, View source) {
    // Stored before the lookups, so unbind later knows which object to clear.
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", Spinner.class);
    target.spFilter = Utils.findRequiredViewAsType(source, R.id.spFilter, "field 'spFilter'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local because the field is cleared before the views are nulled.
    NewsView target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    // Dropping the view references lets the views be collected while NewsView lives on.
    target.recyclerView = null;
    target.spCategory = null;
    target.spFilter = null;
  }
}
