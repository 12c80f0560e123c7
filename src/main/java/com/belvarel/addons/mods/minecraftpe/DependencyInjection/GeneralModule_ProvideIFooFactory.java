/*
 * Supplies IFoo by delegating to GeneralModule.provideIFoo(): get() goes through a null check,
 * while the static proxy method calls the module directly.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import com.belvarel.addons.mods.minecraftpe.ModelTest.IFoo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideIFooFactory implements Factory<IFoo> {
  private final GeneralModule module;

  public GeneralModule_ProvideIFooFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IFoo get() {
    // Calls the module on each request, and a null return throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideIFoo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFoo> create(GeneralModule module) {
    return new GeneralModule_ProvideIFooFactory(module);
  }

  public static IFoo proxyProvideIFoo(GeneralModule instance) {
    return instance.provideIFoo();
  }
}
