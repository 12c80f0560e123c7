/*
 * Implements GeneralComponent by connecting each injectable class to the services it needs.
 * Builder supplies a GeneralModule, using a default one if none is given, and initialize wraps
 * each module factory in DoubleCheck. As a result, each service is created at most once per
 * component and shared by every injector that gets the same provider. Each Inject overload only
 * passes its target to the matching MembersInjector, which sets the target's injected fields from
 * those providers. Services are shared only when callers reuse one component instance across
 * screens.
 */
package com.belvarel.addons.mods.minecraftpe.DependencyInjection;

import ZenleNix.Process.NetworkAsyncTask;
import ZenleNix.Process.NetworkAsyncTask_MembersInjector;

import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity;
import com.belvarel.addons.mods.minecraftpe.Features.Home.MainActivity_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Features.HomePage.Adapter.NewsPagerAdapter;
import com.belvarel.addons.mods.minecraftpe.Features.HomePage.Adapter.NewsPagerAdapter_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Features.HomePage.FragmentHome;
import com.belvarel.addons.mods.minecraftpe.Features.HomePage.FragmentHome_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog.PremiumDialog;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Dialog.PremiumDialog_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.FragmentItemDetail;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.FragmentItemDetail_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Tab.TabCommentFragment;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Tab.TabCommentFragment_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Tab.TabInfoFragment;
import com.belvarel.addons.mods.minecraftpe.Features.ItemDetail.Tab.TabInfoFragment_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Features.ListItem.FragmentListItem;
import com.belvarel.addons.mods.minecraftpe.Features.ListItem.FragmentListItem_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Features.Login.LoginActivity;
import com.belvarel.addons.mods.minecraftpe.Features.Login.LoginActivity_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Features.Navigation.NavDrawerListAdapter;
import com.belvarel.addons.mods.minecraftpe.Features.Navigation.NavDrawerListAdapter_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Features.News.Comment.NewsCommentFragment;
import com.belvarel.addons.mods.minecraftpe.Features.News.Comment.NewsCommentFragment_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Features.News.NewsDetailFragment;
import com.belvarel.addons.mods.minecraftpe.Features.News.NewsDetailFragment_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Features.News.NewsFragment;
import com.belvarel.addons.mods.minecraftpe.Features.News.NewsFragment_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Features.Rotate.RotateActivity;
import com.belvarel.addons.mods.minecraftpe.Features.Rotate.RotateActivity_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Features.Search.SearchResultFragment;
import com.belvarel.addons.mods.minecraftpe.Features.Search.SearchResultFragment_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.ImportItem.Import;
import com.belvarel.addons.mods.minecraftpe.ImportItem.Import_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.AuthenticationService;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.AuthenticationService_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.BuyCoinService;
import com.belvarel.addons.mods.minecraftpe.Service.Implement.BuyCoinService_MembersInjector;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IBuyCoinService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoListItemService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IGoNewsDetailService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IInAppBillingService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IItemService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IUserService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGeneralComponent implements GeneralComponent {
  /**
   * The service providers below are wrapped in DoubleCheck, so each one yields a single shared
   * instance for as long as this component lives.
   */
  private Provider<IGoNewsDetailService> goNewsDetailServiceProvider;

  private Provider<IAuthenticationService> provideAuthenticationServiceProvider;

  private Provider<IVolleyService> provideVolleyServiceProvider;

  private Provider<IBuyCoinService> buyCoinServiceProvider;

  private Provider<IInAppBillingService> provideInAppBillingProvider;

  /**
   * Each members injector is built once in initialize and reused by every Inject call for its
   * type.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<IGoListItemService> goListItemServiceProvider;

  private MembersInjector<FragmentHome> fragmentHomeMembersInjector;

  private MembersInjector<FragmentListItem> fragmentListItemMembersInjector;

  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private MembersInjector<NewsDetailFragment> newsDetailFragmentMembersInjector;

  private MembersInjector<NewsCommentFragment> newsCommentFragmentMembersInjector;

  private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;

  private MembersInjector<NewsPagerAdapter> newsPagerAdapterMembersInjector;

  private MembersInjector<RotateActivity> rotateActivityMembersInjector;

  private MembersInjector<AuthenticationService> authenticationServiceMembersInjector;

  private MembersInjector<BuyCoinService> buyCoinServiceMembersInjector;

  private MembersInjector<NetworkAsyncTask> networkAsyncTaskMembersInjector;

  private MembersInjector<TabInfoFragment> tabInfoFragmentMembersInjector;

  private MembersInjector<TabCommentFragment> tabCommentFragmentMembersInjector;

  private Provider<IItemService> provideItemServiceProvider;

  private Provider<IUserService> provideUserServiceProvider;

  private MembersInjector<FragmentItemDetail> fragmentItemDetailMembersInjector;

  private MembersInjector<PremiumDialog> premiumDialogMembersInjector;

  private MembersInjector<Import> importMembersInjector;

  private MembersInjector<NavDrawerListAdapter> navDrawerListAdapterMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which makes sure the module is non-null
   * before initialize reads it.
   */
  private DaggerGeneralComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a component with a default GeneralModule; it does the same as builder().build().
   */
  public static GeneralComponent create() {
    return new Builder().build();
  }

  /**
   * Each provider field must be assigned before any injector that receives it is created, because
   * create gets the field's current value; moving an injector above its provider would hand it
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes the factory: the first get() calls
    // GeneralModule.provideInAppBilling, and every later get() returns that same object, guarded
    // by double-checked locking for concurrent callers.
    this.provideInAppBillingProvider =
        DoubleCheck.provider(GeneralModule_ProvideInAppBillingFactory.create(builder.generalModule));

    this.provideVolleyServiceProvider =
        DoubleCheck.provider(GeneralModule_ProvideVolleyServiceFactory.create(builder.generalModule));

    this.buyCoinServiceProvider =
        DoubleCheck.provider(GeneralModule_BuyCoinServiceFactory.create(builder.generalModule));

    // The same billing, network and coin instances given to MainActivity also reach
    // RotateActivity, and billing and network reach BuyCoinService, so any state those services
    // hold is shared among these targets.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideInAppBillingProvider, provideVolleyServiceProvider, buyCoinServiceProvider);

    // This one provider feeds six injectors: login, news comments, rotate, tab info, premium
    // dialog and navigation drawer, so all of them see one authentication object.
    this.provideAuthenticationServiceProvider =
        DoubleCheck.provider(
            GeneralModule_ProvideAuthenticationServiceFactory.create(builder.generalModule));

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideAuthenticationServiceProvider);

    this.goListItemServiceProvider =
        DoubleCheck.provider(GeneralModule_GoListItemServiceFactory.create(builder.generalModule));

    this.fragmentHomeMembersInjector =
        FragmentHome_MembersInjector.create(provideVolleyServiceProvider, goListItemServiceProvider);

    this.fragmentListItemMembersInjector =
        FragmentListItem_MembersInjector.create(provideVolleyServiceProvider);

    this.goNewsDetailServiceProvider =
        DoubleCheck.provider(GeneralModule_GoNewsDetailServiceFactory.create(builder.generalModule));

    this.newsFragmentMembersInjector =
        NewsFragment_MembersInjector.create(provideVolleyServiceProvider, goNewsDetailServiceProvider);

    this.newsDetailFragmentMembersInjector =
        NewsDetailFragment_MembersInjector.create(provideVolleyServiceProvider);

    this.newsCommentFragmentMembersInjector =
        NewsCommentFragment_MembersInjector.create(
            provideVolleyServiceProvider, provideAuthenticationServiceProvider);

    this.searchResultFragmentMembersInjector =
        SearchResultFragment_MembersInjector.create(provideVolleyServiceProvider);

    this.newsPagerAdapterMembersInjector =
        NewsPagerAdapter_MembersInjector.create(goNewsDetailServiceProvider);

    this.rotateActivityMembersInjector =
        RotateActivity_MembersInjector.create(
            provideAuthenticationServiceProvider,
            provideVolleyServiceProvider,
            buyCoinServiceProvider,
            provideInAppBillingProvider);

    // The module creates AuthenticationService with new, so Dagger does not set its fields when
    // providing it; they are set only when an instance is passed to Inject(AuthenticationService).
    this.authenticationServiceMembersInjector =
        AuthenticationService_MembersInjector.create(provideVolleyServiceProvider);

    // The same applies here: the BuyCoinService made by the module gets its network and billing
    // services only through an explicit Inject(BuyCoinService) call.
    this.buyCoinServiceMembersInjector =
        BuyCoinService_MembersInjector.create(
            provideVolleyServiceProvider, provideInAppBillingProvider);

    this.networkAsyncTaskMembersInjector =
        NetworkAsyncTask_MembersInjector.create(provideVolleyServiceProvider);

    // The item service is created before the tab, detail, premium dialog and import injectors,
    // which are the only ones that receive it.
    this.provideItemServiceProvider =
        DoubleCheck.provider(GeneralModule_ProvideItemServiceFactory.create(builder.generalModule));

    this.tabInfoFragmentMembersInjector =
        TabInfoFragment_MembersInjector.create(
            provideItemServiceProvider, goListItemServiceProvider, provideAuthenticationServiceProvider);

    this.tabCommentFragmentMembersInjector =
        TabCommentFragment_MembersInjector.create(provideItemServiceProvider);

    this.fragmentItemDetailMembersInjector =
        FragmentItemDetail_MembersInjector.create(
            provideItemServiceProvider, provideInAppBillingProvider);

    // Only the premium dialog injector receives the user service, so no other target here shares
    // its instance.
    this.provideUserServiceProvider =
        DoubleCheck.provider(GeneralModule_ProvideUserServiceFactory.create(builder.generalModule));

    this.premiumDialogMembersInjector =
        PremiumDialog_MembersInjector.create(
            provideUserServiceProvider,
            provideAuthenticationServiceProvider,
            provideItemServiceProvider,
            provideInAppBillingProvider);

    this.importMembersInjector = Import_MembersInjector.create(provideItemServiceProvider);

    this.navDrawerListAdapterMembersInjector =
        NavDrawerListAdapter_MembersInjector.create(provideAuthenticationServiceProvider);
  }

  /**
   * Sets mainActivity's injected fields from the providers; calling it again assigns the same
   * singleton instances once more.
   */
  @Override
  public void Inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void Inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void Inject(FragmentHome fragmentHome) {
    fragmentHomeMembersInjector.injectMembers(fragmentHome);
  }

  @Override
  public void Inject(FragmentListItem fragmentListItem) {
    fragmentListItemMembersInjector.injectMembers(fragmentListItem);
  }

  @Override
  public void Inject(NewsFragment newsFragment) {
    newsFragmentMembersInjector.injectMembers(newsFragment);
  }

  @Override
  public void Inject(NewsDetailFragment newsDetailFragment) {
    newsDetailFragmentMembersInjector.injectMembers(newsDetailFragment);
  }

  @Override
  public void Inject(NewsCommentFragment newsCommentFragment) {
    newsCommentFragmentMembersInjector.injectMembers(newsCommentFragment);
  }

  @Override
  public void Inject(SearchResultFragment searchResultFragment) {
    searchResultFragmentMembersInjector.injectMembers(searchResultFragment);
  }

  @Override
  public void Inject(NewsPagerAdapter newsPagerAdapter) {
    newsPagerAdapterMembersInjector.injectMembers(newsPagerAdapter);
  }

  @Override
  public void Inject(RotateActivity rotateActivity) {
    rotateActivityMembersInjector.injectMembers(rotateActivity);
  }

  @Override
  public void Inject(AuthenticationService authenticationService) {
    authenticationServiceMembersInjector.injectMembers(authenticationService);
  }

  @Override
  public void Inject(BuyCoinService buyCoinService) {
    buyCoinServiceMembersInjector.injectMembers(buyCoinService);
  }

  @Override
  public void Inject(NetworkAsyncTask networkAsyncTask) {
    networkAsyncTaskMembersInjector.injectMembers(networkAsyncTask);
  }

  @Override
  public void Inject(TabInfoFragment tabInfoFragment) {
    tabInfoFragmentMembersInjector.injectMembers(tabInfoFragment);
  }

  @Override
  public void Inject(TabCommentFragment tabCommentFragment) {
    tabCommentFragmentMembersInjector.injectMembers(tabCommentFragment);
  }

  @Override
  public void Inject(FragmentItemDetail fragmentItemDetail) {
    fragmentItemDetailMembersInjector.injectMembers(fragmentItemDetail);
  }

  @Override
  public void Inject(PremiumDialog premiumDialog) {
    premiumDialogMembersInjector.injectMembers(premiumDialog);
  }

  @Override
  public void Inject(Import i) {
    importMembersInjector.injectMembers(i);
  }

  @Override
  public void Inject(NavDrawerListAdapter navDrawerListAdapter) {
    navDrawerListAdapterMembersInjector.injectMembers(navDrawerListAdapter);
  }

  /**
   * Collects an optional module before build. Each build call creates an independent component
   * with its own singletons, although all of them use the same module object.
   */
  public static final class Builder {
    private GeneralModule generalModule;

    private Builder() {}

    public GeneralComponent build() {
      // A missing module is replaced with a new default GeneralModule, which is why create() and
      // builder().build() give equivalent components.
      if (generalModule == null) {
        this.generalModule = new GeneralModule();
      }
      return new DaggerGeneralComponent(this);
    }

    public Builder generalModule(GeneralModule generalModule) {
      // Rejects null right away with a NullPointerException instead of quietly falling back to the
      // default module in build.
      this.generalModule = Preconditions.checkNotNull(generalModule);
      return this;
    }
  }
}
