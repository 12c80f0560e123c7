/*
 * Dagger members injector that fills ImagePagerAdapter's goNewsDetailService field from a
 * provider. Both the instance method and the static helper call the provider on each injection, so
 * the provider's scope decides whether adapters share one service. Only injectMembers rejects a
 * null adapter.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Detail.Adapter;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoNewsDetailService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePagerAdapter_MembersInjector implements MembersInjector<ImagePagerAdapter> {
  private final Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

  public ImagePagerAdapter_MembersInjector(
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    this.goNewsDetailServiceProvider = goNewsDetailServiceProvider;
  }

  public static MembersInjector<ImagePagerAdapter> create(
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    return new ImagePagerAdapter_MembersInjector(goNewsDetailServiceProvider);
  }

  @Override
  public void injectMembers(ImagePagerAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, which is why this injector sits in the adapter's package.
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }

  public static void injectGoNewsDetailService(
      ImagePagerAdapter instance, Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }
}
