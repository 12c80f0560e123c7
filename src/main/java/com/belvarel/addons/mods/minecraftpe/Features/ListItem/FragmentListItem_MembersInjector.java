/*
 * Dagger members injector for FragmentListItem. It holds one Volley service provider that create
 * or the constructor receives. injectMembers writes a fresh provider value into the fragment, and
 * injectVolleyService does the same for callers that pass their own provider.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ListItem;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets FragmentListItem.volleyService from the given provider.
 */
public final class FragmentListItem_MembersInjector implements MembersInjector<FragmentListItem> {
  /**
   * Kept for the injector's lifetime; it is queried once per injection, not at construction.
   */
  private final Provider<IVolleyService> volleyServiceProvider;

  public FragmentListItem_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<FragmentListItem> create(Provider<IVolleyService> volleyServiceProvider) {
    return new FragmentListItem_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(FragmentListItem instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment gets whatever this get() call returns; whether it is shared or new depends on
    // the provider's scope.
    instance.volleyService = volleyServiceProvider.get();
  }

  /**
   * Static single-field form with no null check, so a null instance fails on the field write.
   */
  public static void injectVolleyService(FragmentListItem instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }
}
