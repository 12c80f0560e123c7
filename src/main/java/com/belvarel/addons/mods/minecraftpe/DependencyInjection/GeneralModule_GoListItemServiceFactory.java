/*
 * Wraps GeneralModule.goListItemService as a Factory for the component. Each get call invokes the
 * module method again and fails on a null result. create gives the component an instance to wrap
 * in DoubleCheck, which turns it into a single shared instance, while the proxy method skips the
 * null check.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoListItemService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_GoListItemServiceFactory
    implements Factory<IGoListItemService> {
  private final GeneralModule module;

  public GeneralModule_GoListItemServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IGoListItemService get() {
    return Preconditions.checkNotNull(
        module.goListItemService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGoListItemService> create(GeneralModule module) {
    return new GeneralModule_GoListItemServiceFactory(module);
  }

  public static IGoListItemService proxyGoListItemService(GeneralModule instance) {
    return instance.goListItemService();
  }
}
