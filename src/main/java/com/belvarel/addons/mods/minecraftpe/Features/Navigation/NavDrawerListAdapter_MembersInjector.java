/*
 * Fills the authentication service field of a NavDrawerListAdapter from a Dagger provider. Two
 * paths write the field: injectMembers, which first rejects a null adapter with
 * NullPointerException, and the static injectAuthenticationService, which skips that check.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Navigation;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavDrawerListAdapter_MembersInjector implements MembersInjector<NavDrawerListAdapter> {
  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public NavDrawerListAdapter_MembersInjector(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<NavDrawerListAdapter> create(
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new NavDrawerListAdapter_MembersInjector(authenticationServiceProvider);
  }

  @Override
  public void injectMembers(NavDrawerListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether adapters share one service depends on
    // how the provider is scoped.
    instance.authenticationService = authenticationServiceProvider.get();
  }

  public static void injectAuthenticationService(NavDrawerListAdapter instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
