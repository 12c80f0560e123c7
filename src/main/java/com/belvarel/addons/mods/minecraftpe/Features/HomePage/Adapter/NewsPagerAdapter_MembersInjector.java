/*
 * Dagger members injector for NewsPagerAdapter. It fills the package-visible goNewsDetailService
 * field from a Provider and calls get on every injection, so each adapter receives whatever the
 * provider supplies at that moment.
 */
package com.belvarel.addons.mods.minecraftpe.Features.HomePage.Adapter;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoNewsDetailService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPagerAdapter_MembersInjector implements MembersInjector<NewsPagerAdapter> {
  private final Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

  public NewsPagerAdapter_MembersInjector(Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    this.goNewsDetailServiceProvider = goNewsDetailServiceProvider;
  }

  public static MembersInjector<NewsPagerAdapter> create(Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
      return new NewsPagerAdapter_MembersInjector(goNewsDetailServiceProvider);
  }

  @Override
  public void injectMembers(NewsPagerAdapter instance) {
    // Rejects a null adapter with a NullPointerException before the provider is touched.
    if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectGoNewsDetailService(NewsPagerAdapter instance, Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }
}
