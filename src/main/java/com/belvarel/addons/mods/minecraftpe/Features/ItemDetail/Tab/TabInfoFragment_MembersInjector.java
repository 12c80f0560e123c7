/*
 * Dagger members injector for TabInfoFragment. It holds one provider per injected service, and on
 * injectMembers it writes a provider.get() result into each matching field. The fragment must have
 * these fields filled before its first service call.
 */
package com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Tab;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoListItemService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IItemService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TabInfoFragment's three service fields, each from its own provider.
 */
public final class TabInfoFragment_MembersInjector implements MembersInjector<TabInfoFragment> {
  /**
   * Each provider is asked once per injection, so whether the fragment gets a shared or a new
   * instance depends on that provider's scope.
   */
  private final Provider<IItemService> itemServiceProvider;

  private final Provider<IGoListItemService> goListItemServiceProvider;

  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public TabInfoFragment_MembersInjector(
      Provider<IItemService> itemServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.itemServiceProvider = itemServiceProvider;
    this.goListItemServiceProvider = goListItemServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<TabInfoFragment> create(
      Provider<IItemService> itemServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new TabInfoFragment_MembersInjector(
        itemServiceProvider, goListItemServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(TabInfoFragment instance) {
    // A null target fails fast here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, so if one provider throws, the fields before it are
    // already set.
    instance.itemService = itemServiceProvider.get();
    instance.goListItemService = goListItemServiceProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
  }

  /**
   * Each static setter fills one field and skips the null check, so a null instance throws
   * NullPointerException on the assignment.
   */
  public static void injectItemService(
      TabInfoFragment instance, Provider<IItemService> itemServiceProvider) {
    instance.itemService = itemServiceProvider.get();
  }

  public static void injectGoListItemService(
      TabInfoFragment instance, Provider<IGoListItemService> goListItemServiceProvider) {
    instance.goListItemService = goListItemServiceProvider.get();
  }

  public static void injectAuthenticationService(
      TabInfoFragment instance, Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
