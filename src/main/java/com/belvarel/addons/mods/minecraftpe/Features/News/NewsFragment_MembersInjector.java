/*
 * Fills NewsFragment's Volley service and detail navigation service from two Dagger providers,
 * asking each once per injection.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoNewsDetailService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for NewsFragment. The fragment calls it in onCreateView, before
 * loadDataList issues its request.
 */
public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<IVolleyService> volleyServiceProvider;

  private final Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

  public NewsFragment_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.goNewsDetailServiceProvider = goNewsDetailServiceProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    return new NewsFragment_MembersInjector(volleyServiceProvider, goNewsDetailServiceProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // A null fragment is rejected before either field is written, so there is no partial
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set here because the fragment's request, selection and tap handlers use them
    // after onCreateView.
    instance.volleyService = volleyServiceProvider.get();
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }

  /**
   * This class has a static setter only for the navigation field, and that setter writes without
   * the null check that injectMembers performs.
   */
  public static void injectGoNewsDetailService(NewsFragment instance,
      Provider<IGoNewsDetailService> goNewsDetailServiceProvider) {
    instance.goNewsDetailService = goNewsDetailServiceProvider.get();
  }
}
