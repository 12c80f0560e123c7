/*
 * Dagger members injector for TabCommentFragment. It keeps one IItemService provider, and each
 * time members are injected it writes a fresh provider.get() result into the fragment's
 * itemService field, so that field must stay non-private and in this package.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Tab;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IItemService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TabCommentFragment.itemService from the given provider.
 */
public final class TabCommentFragment_MembersInjector implements MembersInjector<TabCommentFragment> {
  private final Provider<IItemService> itemServiceProvider;

  public TabCommentFragment_MembersInjector(Provider<IItemService> itemServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
  }

  public static MembersInjector<TabCommentFragment> create(Provider<IItemService> itemServiceProvider) {
    return new TabCommentFragment_MembersInjector(itemServiceProvider);
  }

  @Override
  public void injectMembers(TabCommentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.itemService = itemServiceProvider.get();
  }

  /**
   * Makes the same assignment for this single field, but without the null check on instance.
   */
  public static void injectItemService(TabCommentFragment instance, Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }
}
