/*
 * Wraps GeneralModule.provideItemService() as a Factory so Dagger can obtain IItemService on
 * demand. create() pairs the factory with a module, and the static proxy calls the module method
 * directly.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IItemService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideItemServiceFactory implements Factory<IItemService> {
  private final GeneralModule module;

  public GeneralModule_ProvideItemServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IItemService get() {
    // No caching happens here: each get() calls the module, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideItemService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IItemService> create(GeneralModule module) {
    return new GeneralModule_ProvideItemServiceFactory(module);
  }

  public static IItemService proxyProvideItemService(GeneralModule instance) {
    return instance.provideItemService();
  }
}
