/*
 * Hands IAuthenticationService instances to the dependency graph through the wrapped
 * GeneralModule's provideAuthenticationService(). create() builds the factory around a module
 * instance, while proxyProvideAuthenticationService() invokes the module method directly.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideAuthenticationServiceFactory implements Factory<IAuthenticationService> {
  private final GeneralModule module;

  public GeneralModule_ProvideAuthenticationServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IAuthenticationService get() {
    // Every get() calls the module again, and a null result is rejected with a
    // NullPointerException, so consumers never receive null.
    return Preconditions.checkNotNull(module.provideAuthenticationService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAuthenticationService> create(GeneralModule module) {
    return new GeneralModule_ProvideAuthenticationServiceFactory(module);
  }

  public static IAuthenticationService proxyProvideAuthenticationService(GeneralModule instance) {
    return instance.provideAuthenticationService();
  }
}
