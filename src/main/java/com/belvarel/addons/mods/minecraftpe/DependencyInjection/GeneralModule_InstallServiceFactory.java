/*
 * Supplies IInstallService to Dagger by asking the wrapped GeneralModule for one on each get()
 * call. The create() and proxyInstallService() methods offer a wrapping path and a direct path to
 * that module method.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInstallService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_InstallServiceFactory implements Factory<IInstallService> {
  private final GeneralModule module;

  public GeneralModule_InstallServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IInstallService get() {
    // A null from the module fails here with a NullPointerException carrying this message instead
    // of reaching the object being injected.
    return Preconditions.checkNotNull(module.installService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInstallService> create(GeneralModule module) {
    return new GeneralModule_InstallServiceFactory(module);
  }

  public static IInstallService proxyInstallService(GeneralModule instance) {
    return instance.installService();
  }
}
