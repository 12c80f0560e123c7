/*
 * Dagger members injector for LoginActivity. It keeps the authentication service provider it was
 * built with. On injectMembers it writes a value from that provider into the activity's field;
 * injectAuthenticationService offers the same write as a static call.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Login;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity's authentication service field from a provider.
 */
@SuppressWarnings("all")
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Asked for a value on every injection; nothing is fetched at construction.
   */
  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public LoginActivity_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new LoginActivity_MembersInjector(authenticationServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the activity holds whatever the provider returns at
    // that moment.
    instance.authenticationService = authenticationServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null instance fails on the field write.
   */
  public static void injectAuthenticationService(LoginActivity instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
