/*
 * Fills and clears the annotated view fields of GroupListItemHolder. The constructor looks up each
 * view in the source view by id and expected type, and unbind sets the fields back to null.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ListItem.DataList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class GroupListItemHolder_ViewBinding implements Unbinder {
  private GroupListItemHolder target;

  @UiThread
  public GroupListItemHolder_ViewBinding(GroupListItemHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.groupTitle, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListItemHolder target = this.target;
    // unbind may run only once per binding; a second call throws because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
