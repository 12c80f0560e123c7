/*
 * Sets a NewsDetailFragment's Volley service from a Dagger provider, and the fragment triggers
 * this in onCreateView before it sends its requests. injectMembers rejects a null fragment with
 * NullPointerException, while the static injectVolleyService writes the field without that check.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public NewsDetailFragment_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<IVolleyService> volleyServiceProvider) {
    return new NewsDetailFragment_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectVolleyService(NewsDetailFragment instance,
      Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }
}
