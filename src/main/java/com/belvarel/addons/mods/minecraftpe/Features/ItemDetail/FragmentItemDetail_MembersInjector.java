/*
 * Sets FragmentItemDetail's two injected service fields from Dagger Providers, either both at once
 * through injectMembers or one at a time through the static helpers. Until one of these runs, the
 * fragment's service fields stay unset.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IItemService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FragmentItemDetail_MembersInjector
    implements MembersInjector<FragmentItemDetail> {
  /**
   * get() is called on each injection, so whether fragments share a service instance depends on
   * the provider's scope.
   */
  private final Provider<IItemService> itemServiceProvider;

  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public FragmentItemDetail_MembersInjector(
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  /**
   * Does the same as the constructor and exists as a static entry point.
   */
  public static MembersInjector<FragmentItemDetail> create(
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new FragmentItemDetail_MembersInjector(
        itemServiceProvider, inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(FragmentItemDetail instance) {
    // A null target is rejected before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.itemService = itemServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Each static helper sets only its own field and calls get() once.
   */
  public static void injectItemService(
      FragmentItemDetail instance, Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }

  public static void injectInAppBillingService(
      FragmentItemDetail instance,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
