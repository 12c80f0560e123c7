/*
 * Dagger members injector that fills TypeService's package-private volleyService field from a
 * Provider. injectMembers throws NullPointerException for a null instance and then assigns
 * provider.get(). The static injectVolleyService makes the same assignment without the null check.
 * A TypeService must pass through one of these before its request task runs, because that task
 * dereferences volleyService.
 */
package com.belvarel.addons.mods.minecraftpe.Service.Implement;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeService_MembersInjector implements MembersInjector<TypeService> {
    private final Provider<IVolleyService> volleyServiceProvider;

    public TypeService_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
        this.volleyServiceProvider = volleyServiceProvider;
    }

    public static MembersInjector<TypeService> create(Provider<IVolleyService> volleyServiceProvider) {
        return new TypeService_MembersInjector(volleyServiceProvider);
    }

    @Override
    public void injectMembers(TypeService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on each injection, so whether instances share one service depends on the
        // provider's scoping.
        instance.volleyService = volleyServiceProvider.get();
    }

    public static void injectVolleyService(
            TypeService instance, Provider<IVolleyService> volleyServiceProvider) {
        instance.volleyService = volleyServiceProvider.get();
    }
}
