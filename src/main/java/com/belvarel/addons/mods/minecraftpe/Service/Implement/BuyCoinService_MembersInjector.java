/*
 * Fills BuyCoinService's two injected fields from their providers. injectMembers sets both at
 * once, and the static methods set one field each. get is called on each injection, so the
 * provider decides whether instances are shared. The fields are written directly, so they must
 * stay visible from this package.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Implement;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BuyCoinService's Volley and billing fields, so both must stay non-private.
 */
public final class BuyCoinService_MembersInjector implements MembersInjector<BuyCoinService> {
  private final Provider<IVolleyService> volleyServiceProvider;
  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public BuyCoinService_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  public static MembersInjector<BuyCoinService> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new BuyCoinService_MembersInjector(volleyServiceProvider, inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(BuyCoinService instance) {
    // Fails fast on null rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Sets only volleyService and leaves the billing field as it was. It has no null check.
   */
  public static void injectVolleyService(
      BuyCoinService instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectInAppBillingService(
      BuyCoinService instance, Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
