/*
 * ButterKnife binding for ModViewHolder. The constructor looks up the four views by id in the
 * source view and writes them into the holder's fields. unbind sets those fields back to null, so
 * the holder no longer refers to the views.
 */
package com.belvarel.addons.mods.minecraftpe.Features.HomePage.DataList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class ModViewHolder_ViewBinding implements Unbinder {
  private ModViewHolder target;

  @UiThread
  public ModViewHolder_ViewBinding(ModViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnailImage'", ImageView.class);
    target.modTitle = Utils.findRequiredViewAsType(source, R.id.modTitle, "field 'modTitle'", TextView.class);
    target.downloadCount = Utils.findRequiredViewAsType(source, R.id.downloadCount, "field 'downloadCount'", TextView.class);
    target.item_premium = Utils.findRequiredViewAsType(source, R.id.item_premium, "field 'item_premium'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImage = null;
    target.modTitle = null;
    target.downloadCount = null;
    target.item_premium = null;
  }
}
