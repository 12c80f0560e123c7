/*
 * Connects the eight annotated fields of ListItemViewHolder to views in a row layout and
 * disconnects them again. The constructor resolves each id with findRequiredViewAsType, which
 * fails with an error naming the field if a view is missing or has the wrong type. unbind sets all
 * eight fields back to null and may be called only once.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ListItem.DataList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class ListItemViewHolder_ViewBinding implements Unbinder {
  private ListItemViewHolder target;

  @UiThread
  public ListItemViewHolder_ViewBinding(ListItemViewHolder target, View source) {
    this.target = target;

    target.item_image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_author = Utils.findRequiredViewAsType(source, R.id.item_author, "field 'item_author'", TextView.class);
    target.item_category = Utils.findRequiredViewAsType(source, R.id.item_category, "field 'item_category'", TextView.class);
    target.item_favorite = Utils.findRequiredViewAsType(source, R.id.item_favorite, "field 'item_favorite'", ImageView.class);
    target.txt_download_count = Utils.findRequiredViewAsType(source, R.id.txt_download_count, "field 'txt_download_count'", TextView.class);
    // The txt_version id fills the field item_version, so the id and the field name differ here.
    target.item_version = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'item_version'", TextView.class);
    target.item_premium = Utils.findRequiredViewAsType(source, R.id.item_premium, "field 'item_premium'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListItemViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_image = null;
    target.item_name = null;
    target.item_author = null;
    target.item_category = null;
    target.item_favorite = null;
    target.txt_download_count = null;
    target.item_version = null;
    target.item_premium = null;
  }
}
