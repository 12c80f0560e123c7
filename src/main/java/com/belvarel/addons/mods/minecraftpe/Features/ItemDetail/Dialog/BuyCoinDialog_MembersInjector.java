/*
 * Fills a BuyCoinDialog's billing service field from a Provider. injectMembers rejects a null
 * dialog with a NullPointerException before assigning. The static injectInAppBillingService
 * assigns with no such check. The provider's get() is called on every injection, so whether two
 * dialogs share one service depends on the provider's scope.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyCoinDialog_MembersInjector implements MembersInjector<BuyCoinDialog> {
  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public BuyCoinDialog_MembersInjector(Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  public static MembersInjector<BuyCoinDialog> create(Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new BuyCoinDialog_MembersInjector(inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(BuyCoinDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  public static void injectInAppBillingService(BuyCoinDialog instance,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
