/*
 * Maps each service interface to a concrete class, and each method returns a new instance made
 * with a no-argument constructor. Every method is @Singleton, so within one component it runs at
 * most once and its result is shared. Objects returned here do not go through members injection,
 * so their injected fields stay unset until code passes them to the component's matching Inject
 * method.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import com.belvarel.addons.mods.minecraftpe.ModelTest.Foo;
import com.belvarel.addons.mods.minecraftpe.ModelTest.IFoo;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.AuthenticationService;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.BuyCoinService;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.GoListItemService;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.GoNewsDetailService;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.InAppPurchaseService;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.InstallService;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.ItemService;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.UserService;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.VolleyService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IBuyCoinService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoListItemService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoNewsDetailService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInstallService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IItemService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IUserService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class GeneralModule {

    @Provides
    @Singleton
    IFoo provideIFoo(){
        return new Foo();
    }

    /**
     * One VolleyService per component serves every target whose injector takes the network
     * provider, so any state it holds is shared across those screens and services.
     */
    @Provides
    @Singleton
    IVolleyService provideVolleyService(){
        return new VolleyService();
    }

    /**
     * The component also lists AuthenticationService as an Inject target, which is how this
     * instance gets its own dependencies after being built here.
     */
    @Provides
    @Singleton
    IAuthenticationService provideAuthenticationService(){
        return new AuthenticationService();
    }

    @Provides
    @Singleton
    IInstallService installService(){
        return new InstallService();
    }

    @Provides
    @Singleton
    IGoListItemService goListItemService(){
        return new GoListItemService();
    }

    @Provides
    @Singleton
    IGoNewsDetailService goNewsDetailService(){
        return new GoNewsDetailService();
    }

    /**
     * Built with new, so its network and billing services arrive only when the instance is later
     * passed to the component's Inject.
     */
    @Provides
    @Singleton
    IBuyCoinService buyCoinService(){
        return new BuyCoinService();
    }

    @Provides
    @Singleton
    IItemService provideItemService(){
        return new ItemService();
    }

    @Provides
    @Singleton
    IUserService provideUserService(){
        return new UserService();
    }

    @Provides
    @Singleton
    IInAppBillingService provideInAppBilling(){
        // The bound interface and the returned class have different names, so look for
        // InAppPurchaseService when tracing billing behaviour.
        return new InAppPurchaseService();
    }



}
