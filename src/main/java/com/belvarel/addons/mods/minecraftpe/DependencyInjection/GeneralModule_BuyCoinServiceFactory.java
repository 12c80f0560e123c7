/*
 * Adapts GeneralModule.buyCoinService into a Dagger Provider. get calls the module method on every
 * call and throws if it returns null, so caching comes only from the DoubleCheck wrapper the
 * component adds around what create returns. The static proxy calls the module method directly,
 * without the null check.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IBuyCoinService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_BuyCoinServiceFactory implements Factory<IBuyCoinService> {
  private final GeneralModule module;

  public GeneralModule_BuyCoinServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IBuyCoinService get() {
    return Preconditions.checkNotNull(
        module.buyCoinService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBuyCoinService> create(GeneralModule module) {
    return new GeneralModule_BuyCoinServiceFactory(module);
  }

  public static IBuyCoinService proxyBuyCoinService(GeneralModule instance) {
    return instance.buyCoinService();
  }
}
