/*
 * Dagger members injector for RotateActivity. It is built with four providers, one per injected
 * service field. injectMembers fills all four in a fixed order after a null check, and the static
 * inject methods each set one field without that check.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Rotate;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IBuyCoinService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets RotateActivity's authentication, Volley, buy-coin and billing fields from their providers.
 */
@SuppressWarnings("all")
public final class RotateActivity_MembersInjector implements MembersInjector<RotateActivity> {
  /**
   * Each provider is asked only when an injection runs.
   */
  private final Provider<IAuthenticationService> authenticationServiceProvider;

  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IBuyCoinService> buyCoinServiceProvider;

  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  /**
   * Argument order must match create and the field order below.
   */
  public RotateActivity_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.volleyServiceProvider = volleyServiceProvider;
    this.buyCoinServiceProvider = buyCoinServiceProvider;
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<RotateActivity> create(
      Provider<IAuthenticationService> authenticationServiceProvider,
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IBuyCoinService> buyCoinServiceProvider,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new RotateActivity_MembersInjector(
        authenticationServiceProvider,
        volleyServiceProvider,
        buyCoinServiceProvider,
        inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(RotateActivity instance) {
    // Fails before touching any field when the instance is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Filled in declaration order; each get() runs at this moment, so a failing provider leaves
    // the later fields unset.
    instance.authenticationService = authenticationServiceProvider.get();
    instance.volleyService = volleyServiceProvider.get();
    instance.buyCoinService = buyCoinServiceProvider.get();
    // After this line all four fields are non-null, provided no provider returns null.
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Sets one field only and does no null check on the instance.
   */
  public static void injectAuthenticationService(
      RotateActivity instance, Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }

  /**
   * Like injectAuthenticationService, for the Volley field.
   */
  public static void injectVolleyService(
      RotateActivity instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  /**
   * Like injectAuthenticationService, for the buy-coin field.
   */
  public static void injectBuyCoinService(
      RotateActivity instance, Provider<IBuyCoinService> buyCoinServiceProvider) {
    instance.buyCoinService = buyCoinServiceProvider.get();
  }

  /**
   * Like injectAuthenticationService, for the billing field.
   */
  public static void injectInAppBillingService(
      RotateActivity instance, Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
