/*
 * Exposes GeneralModule.provideUserService() as a Factory of IUserService. get() applies a
 * non-null check to each result, and proxyProvideUserService() calls the module directly.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideUserServiceFactory implements Factory<IUserService> {
  private final GeneralModule module;

  public GeneralModule_ProvideUserServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IUserService get() {
    // The module is asked afresh on each get(), and a null result raises a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.provideUserService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUserService> create(GeneralModule module) {
    return new GeneralModule_ProvideUserServiceFactory(module);
  }

  public static IUserService proxyProvideUserService(GeneralModule instance) {
    return instance.provideUserService();
  }
}
