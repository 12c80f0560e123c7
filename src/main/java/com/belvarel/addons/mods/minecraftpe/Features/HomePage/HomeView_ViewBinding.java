/*
 * ButterKnife binding for HomeView. The constructor assigns the recycler view, the presentation
 * ViewPager and its circle indicator. It then finds six category containers (map, skin, texture,
 * add-on, ModPE and seed) and sends a click on any of them to HomeView.OnClick with the clicked
 * view, so OnClick tells them apart by that view. unbind reverses all of this: it clears the
 * target's fields, removes each listener and drops the stored views.
 */
package com.belvarel.addons.mods.minecraftpe.Features.HomePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.Features.Home.PresentationViewPager;
import com.belvarel.addons.mods.minecraftpe.R;

import me.relex.circleindicator.CircleIndicator;

public class HomeView_ViewBinding implements Unbinder {
  private HomeView target;

  /**
   * The clickable containers are kept here rather than on the target, so unbind can detach their
   * listeners later.
   */
  private View lnMapView;

  private View lnSkinView;

  private View lnTextureView;

  private View lnAddOnView;

  private View lnModPEView;

  private View lnSeedView;

  @UiThread
  public HomeView_ViewBinding(HomeView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.lviewpager, "field 'viewPager'", PresentationViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.presentIndicator, "field 'indicator'", CircleIndicator.class);
    // The description names OnClick, and it appears in the error thrown if the id is missing from
    // the layout.
    lnMapView = Utils.findRequiredView(source, R.id.lnMap, "method 'OnClick'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one from any such
    // listener is still pending in the same frame, so a rapid double tap reaches OnClick only
    // once.
    lnMapView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    lnSkinView = Utils.findRequiredView(source, R.id.lnSkin, "method 'OnClick'");
    lnSkinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    lnTextureView = Utils.findRequiredView(source, R.id.lnTexture, "method 'OnClick'");
    lnTextureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    lnAddOnView = Utils.findRequiredView(source, R.id.lnAddOn, "method 'OnClick'");
    lnAddOnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    lnModPEView = Utils.findRequiredView(source, R.id.lnModPE, "method 'OnClick'");
    lnModPEView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    lnSeedView = Utils.findRequiredView(source, R.id.lnSeed, "method 'OnClick'");
    lnSeedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeView target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewPager = null;
    target.indicator = null;

    // Each anonymous listener holds target, so the listeners are removed here. If they stayed, the
    // views would keep HomeView reachable after unbinding.
    lnMapView.setOnClickListener(null);
    lnMapView = null;
    lnSkinView.setOnClickListener(null);
    lnSkinView = null;
    lnTextureView.setOnClickListener(null);
    lnTextureView = null;
    lnAddOnView.setOnClickListener(null);
    lnAddOnView = null;
    lnModPEView.setOnClickListener(null);
    lnModPEView = null;
    lnSeedView.setOnClickListener(null);
    lnSeedView = null;
  }
}
