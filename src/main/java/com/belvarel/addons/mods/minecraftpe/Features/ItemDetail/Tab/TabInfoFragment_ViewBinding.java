/*
 * ButterKnife binding for TabInfoFragment: the constructor keeps the fragment as target and writes
 * twelve looked-up views into its @BindView fields, one per id in tab_info, and unbind clears them
 * along with target.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binds the controls of tab_info. Each lookup throws with the field name if its id is missing
 * from source or the view has another type.
 */
public class TabInfoFragment_ViewBinding implements Unbinder {
  private TabInfoFragment target;

  @UiThread
  public TabInfoFragment_ViewBinding(TabInfoFragment target, View source) {
    // target is kept only so that unbind can reach the same fragment later.
    this.target = target;

    // Lookups run in field order, so if one throws, the fields before it are already assigned and
    // the rest stay as they were.
    target.vpItemImages = Utils.findRequiredViewAsType(source, R.id.vpItemImages, "field 'vpItemImages'", ViewPager.class);
    target.imageIndicator = Utils.findRequiredViewAsType(source, R.id.imageIndicator, "field 'imageIndicator'", CircleIndicator.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txtItemName, "field 'txtItemName'", TextView.class);
    target.txtItemAuthor = Utils.findRequiredViewAsType(source, R.id.txtItemAuthor, "field 'txtItemAuthor'", TextView.class);
    target.txtItemVersion = Utils.findRequiredViewAsType(source, R.id.txtItemVersion, "field 'txtItemVersion'", TextView.class);
    target.txtItemCategory = Utils.findRequiredViewAsType(source, R.id.txtItemCategory, "field 'txtItemCategory'", TextView.class);
    target.txtItemDownloads = Utils.findRequiredViewAsType(source, R.id.txtItemDownloads, "field 'txtItemDownloads'", TextView.class);
    target.txtItemDescription = Utils.findRequiredViewAsType(source, R.id.txtItemDescription, "field 'txtItemDescription'", TextView.class);
    target.btnUnlockItem = Utils.findRequiredViewAsType(source, R.id.btnUnlockItem, "field 'btnUnlockItem'", Button.class);
    target.btnReport = Utils.findRequiredViewAsType(source, R.id.btnReport, "field 'btnReport'", Button.class);
    target.rcSuggest = Utils.findRequiredViewAsType(source, R.id.rcSuggest, "field 'rcSuggest'", RecyclerView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", Button.class);
  }

  /**
   * Can be called only once; a second call throws because target is already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    TabInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above rejects any later call.
    this.target = null;

    // Setting every view field to null drops the fragment's references to the old view tree, so
    // they must not be read again until a new binding fills them.
    target.vpItemImages = null;
    target.imageIndicator = null;
    target.txtItemName = null;
    target.txtItemAuthor = null;
    target.txtItemVersion = null;
    target.txtItemCategory = null;
    target.txtItemDownloads = null;
    target.txtItemDescription = null;
    // btnUnlockItem, btnReport and btnMore are cleared with the rest, though their click listeners
    // stay on the views themselves.
    target.btnUnlockItem = null;
    target.btnReport = null;
    target.rcSuggest = null;
    target.btnMore = null;
  }
}
