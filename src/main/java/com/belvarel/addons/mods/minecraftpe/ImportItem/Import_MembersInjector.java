/*
 * Fills Import's itemService field from a Provider, either through an instance made by create and
 * its injectMembers, or through the static injectItemService.
 */
package com.belvarel.addons.mods.minecraftpe.ImportItem;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IItemService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Import_MembersInjector implements MembersInjector<Import> {
  private final Provider<IItemService> itemServiceProvider;

  public Import_MembersInjector(Provider<IItemService> itemServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
  }

  public static MembersInjector<Import> create(Provider<IItemService> itemServiceProvider) {
    return new Import_MembersInjector(itemServiceProvider);
  }

  @Override
  public void injectMembers(Import instance) {
    // Rejects a null target with NullPointerException; the static injectItemService below has no
    // such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried again on every injection call.
    instance.itemService = itemServiceProvider.get();
  }

  public static void injectItemService(Import instance, Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }
}
