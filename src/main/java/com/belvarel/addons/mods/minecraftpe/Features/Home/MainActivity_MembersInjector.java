package com.belvarel.addons.mods.minecraftpe.Features.Home;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IBuyCoinService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainActivity's billing, Volley and buy-coin fields from their providers.
 */
@SuppressWarnings("all")
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IBuyCoinService> buyCoinServiceProvider;

  public MainActivity_MembersInjector(
      Provider<IInAppBillingService> inAppBillingServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider) {
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
    this.volleyServiceProvider = volleyServiceProvider;
    this.buyCoinServiceProvider = buyCoinServiceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<IInAppBillingService> inAppBillingServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider) {
    return new MainActivity_MembersInjector(
        inAppBillingServiceProvider, volleyServiceProvider, buyCoinServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fails before touching any field when the instance is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.inAppBillingService = inAppBillingServiceProvider.get();
    instance.volleyService = volleyServiceProvider.get();
    instance.buyCoinService = buyCoinServiceProvider.get();
  }

  /**
   * Sets one field only and does no null check on the instance.
   */
  public static void injectInAppBillingService(
      MainActivity instance, Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  public static void injectVolleyService(
      MainActivity instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectBuyCoinService(
      MainActivity instance, Provider<IBuyCoinService> buyCoinServiceProvider) {
    instance.buyCoinService = buyCoinServiceProvider.get();
  }
}
