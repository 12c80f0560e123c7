/*
 * Assigns AuthenticationService's @Inject field volleyService from a Provider, taking a fresh
 * get() on every call. injectMembers rejects a null instance with a NullPointerException, while
 * the static injectVolleyService makes the same assignment without that check. The class lives in
 * the same package because the field is package-private.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Implement;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationService_MembersInjector
    implements MembersInjector<AuthenticationService> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public AuthenticationService_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<AuthenticationService> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new AuthenticationService_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(AuthenticationService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectVolleyService(
      AuthenticationService instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }
}
