/*
 * Supplies IVolleyService to Dagger from the GeneralModule held in the module field. Both get()
 * and the static proxy call provideVolleyService(), but only get() rejects a null result.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideVolleyServiceFactory implements Factory<IVolleyService> {
  private final GeneralModule module;

  public GeneralModule_ProvideVolleyServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IVolleyService get() {
    // A null return throws a NullPointerException here, so a module that returns null fails at
    // injection time.
    return Preconditions.checkNotNull(module.provideVolleyService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IVolleyService> create(GeneralModule module) {
    return new GeneralModule_ProvideVolleyServiceFactory(module);
  }

  public static IVolleyService proxyProvideVolleyService(GeneralModule instance) {
    return instance.provideVolleyService();
  }
}
