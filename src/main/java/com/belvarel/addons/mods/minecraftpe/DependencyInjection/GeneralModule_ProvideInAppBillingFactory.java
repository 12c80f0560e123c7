/*
 * Provides IInAppBillingService to the dependency graph from the GeneralModule passed to the
 * constructor or to create(). get() asks the module on every call, and proxyProvideInAppBilling()
 * does the same without this class's check.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideInAppBillingFactory implements Factory<IInAppBillingService> {
  private final GeneralModule module;

  public GeneralModule_ProvideInAppBillingFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IInAppBillingService get() {
    // A null from provideInAppBilling() throws a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNull(module.provideInAppBilling(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInAppBillingService> create(GeneralModule module) {
    return new GeneralModule_ProvideInAppBillingFactory(module);
  }

  public static IInAppBillingService proxyProvideInAppBilling(GeneralModule instance) {
    return instance.provideInAppBilling();
  }
}
