/*
 * Fills PremiumDialog's four service fields, each from its own Provider. injectMembers checks for
 * a null dialog and throws NullPointerException, then assigns the user, authentication, item and
 * billing services in that order. The four static inject methods each set one field and skip the
 * null check. Every assignment calls its provider's get(), so whether instances are shared follows
 * each provider's scope.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IItemService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IUserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumDialog_MembersInjector implements MembersInjector<PremiumDialog> {
  /**
   * One provider per injected field. All four are final and set once in the constructor.
   */
  private final Provider<IUserService> userServiceProvider;

  private final Provider<IAuthenticationService> authenticationServiceProvider;

  private final Provider<IItemService> itemServiceProvider;

  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public PremiumDialog_MembersInjector(
      Provider<IUserService> userServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.itemServiceProvider = itemServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor. It takes the providers in the same order as the
   * fields they fill.
   */
  public static MembersInjector<PremiumDialog> create(
      Provider<IUserService> userServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IItemService> itemServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new PremiumDialog_MembersInjector(
        userServiceProvider,
        authenticationServiceProvider,
        itemServiceProvider,
        inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(PremiumDialog instance) {
    // This guard makes a null dialog fail with a clear message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userService = userServiceProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
    instance.itemService = itemServiceProvider.get();
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Sets only userService. Unlike injectMembers it has no null check, so a null instance fails on
   * the field write.
   */
  public static void injectUserService(
      PremiumDialog instance, Provider<IUserService> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }

  /**
   * Same pattern for authenticationService, which the dialog needs as soon as onCreate runs,
   * because getUserCoin reads it at once.
   */
  public static void injectAuthenticationService(
      PremiumDialog instance, Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }

  public static void injectItemService(
      PremiumDialog instance, Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }

  public static void injectInAppBillingService(
      PremiumDialog instance, Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
