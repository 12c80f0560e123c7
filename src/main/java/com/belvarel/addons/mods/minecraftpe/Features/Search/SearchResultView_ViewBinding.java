/*
 * Connects a SearchResultView to its layout: the constructor looks up the five views by id and
 * casts them into the target's fields, and unbind clears them again.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class SearchResultView_ViewBinding implements Unbinder {
  private SearchResultView target;

  @UiThread
  public SearchResultView_ViewBinding(SearchResultView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field it was meant for.
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", Spinner.class);
    target.spFilter = Utils.findRequiredViewAsType(source, R.id.spFilter, "field 'spFilter'", Spinner.class);
    target.txtResultCount = Utils.findRequiredViewAsType(source, R.id.txtResultCount, "field 'txtResultCount'", TextView.class);
    target.rcSearchResult = Utils.findRequiredViewAsType(source, R.id.rcSearchResult, "field 'rcSearchResult'", RecyclerView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // second unbind reaches the exception instead of clearing again.
    SearchResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCategory = null;
    target.spFilter = null;
    target.txtResultCount = null;
    target.rcSearchResult = null;
    target.progress_bar = null;
  }
}
