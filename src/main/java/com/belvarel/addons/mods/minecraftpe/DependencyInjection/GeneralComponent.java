/*
 * Declares the contract of the dependency graph: Dagger reads the @Component annotation, which
 * lists GeneralModule, and generates DaggerGeneralComponent from it. The @Singleton scope lets the
 * module's @Singleton provisions be cached once per component instance. Each Inject overload is a
 * members-injection method: it takes an object that already exists and assigns its injected
 * fields, and it neither creates nor returns anything.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import ZenleNix.Process.NetworkAsyncTask;

import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Features.HomePage.Adapter.NewsPagerAdapter;
import com.belvarel.addons.mods.minecraftpe.Features.HomePage.FragmentHome;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog.PremiumDialog;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.FragmentItemDetail;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Tab.TabCommentFragment;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Tab.TabInfoFragment;
import com.belvarel.addons.mods.minecraftpe.Features.ListItem.FragmentListItem;
import com.belvarel.addons.mods.minecraftpe.Features.Login.LoginActivity;
import com.belvarel.addons.mods.minecraftpe.Features.Navigation.NavDrawerListAdapter;
import com.belvarel.addons.mods.minecraftpe.Features.News.Comment.NewsCommentFragment;
import com.belvarel.addons.mods.minecraftpe.Features.News.NewsDetailFragment;
import com.belvarel.addons.mods.minecraftpe.Features.News.NewsFragment;
import com.belvarel.addons.mods.minecraftpe.Features.Rotate.RotateActivity;
import com.belvarel.addons.mods.minecraftpe.Features.Search.SearchResultFragment;
import com.belvarel.addons.mods.minecraftpe.ImportItem.Import;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.AuthenticationService;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.BuyCoinService;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {GeneralModule.class})
@Singleton
public interface GeneralComponent {
    // Overloads are resolved by static type, so an object passed through one of these receives
    // only the fields declared for that parameter type and its supertypes, not those added by a
    // subclass.
    void Inject(MainActivity target);
    void Inject(LoginActivity target);
    void Inject(FragmentHome target);
    void Inject(FragmentListItem target);
    void Inject(NewsFragment target);
    void Inject(NewsDetailFragment target);
    void Inject(NewsCommentFragment target);
    void Inject(SearchResultFragment target);
    void Inject(NewsPagerAdapter target);
    void Inject(RotateActivity target);
    void Inject(AuthenticationService target);
    void Inject(BuyCoinService target);
    void Inject(NetworkAsyncTask target);
    void Inject(TabInfoFragment target);
    void Inject(TabCommentFragment target);
    void Inject(FragmentItemDetail target);
    void Inject(PremiumDialog target);
    void Inject(Import target);
    void Inject(NavDrawerListAdapter target);
}
