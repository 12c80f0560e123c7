/*
 * Turns GeneralModule.goNewsDetailService into a Provider. get delegates on every call and rejects
 * a null result with Preconditions.checkNotNull, so each call without the component's DoubleCheck
 * wrapper would build a new service. create is what initialize calls; the proxy method invokes the
 * module directly and skips the null check.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoNewsDetailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_GoNewsDetailServiceFactory
    implements Factory<IGoNewsDetailService> {
  private final GeneralModule module;

  public GeneralModule_GoNewsDetailServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IGoNewsDetailService get() {
    return Preconditions.checkNotNull(
        module.goNewsDetailService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGoNewsDetailService> create(GeneralModule module) {
    return new GeneralModule_GoNewsDetailServiceFactory(module);
  }

  public static IGoNewsDetailService proxyGoNewsDetailService(GeneralModule instance) {
    return instance.goNewsDetailService();
  }
}
