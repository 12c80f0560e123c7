/*
 * Dagger members injector for FragmentHome: it keeps one Provider per injected field and, in
 * injectMembers, asks each provider for a value and assigns it to the public volleyService and
 * goListItemService fields.
 */
package com.belvarel.addons.mods.minecraftpe.Features.HomePage;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoListItemService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentHome_MembersInjector implements MembersInjector<FragmentHome> {
  private final Provider<IVolleyService> volleyServiceProvider;
  private final Provider<IGoListItemService> goListItemServiceProvider;

  public FragmentHome_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.goListItemServiceProvider = goListItemServiceProvider;
  }

  public static MembersInjector<FragmentHome> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IGoListItemService> goListItemServiceProvider) {
    return new FragmentHome_MembersInjector(volleyServiceProvider, goListItemServiceProvider);
  }

  @Override
  public void injectMembers(FragmentHome instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the same service object is reused depends on
    // how the providers are scoped.
    instance.volleyService = volleyServiceProvider.get();
    instance.goListItemService = goListItemServiceProvider.get();
  }
}
