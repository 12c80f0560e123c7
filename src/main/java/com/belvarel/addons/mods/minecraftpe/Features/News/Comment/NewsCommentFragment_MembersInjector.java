/*
 * Fills the two @Inject fields of NewsCommentFragment from Dagger providers. injectMembers rejects
 * a null fragment, then sets both fields, each from its own provider. The static inject methods
 * each set a single field. Direct field access works because this class shares the fragment's
 * package and the fields are package-private.
 */
package com.belvarel.addons.mods.minecraftpe.Features.News.Comment;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IAuthenticationService;
import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsCommentFragment_MembersInjector implements MembersInjector<NewsCommentFragment> {
  private final Provider<IVolleyService> volleyServiceProvider;
  private final Provider<IAuthenticationService> authenticationServiceProvider;

  public NewsCommentFragment_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  public static MembersInjector<NewsCommentFragment> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new NewsCommentFragment_MembersInjector(
        volleyServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(NewsCommentFragment instance) {
    // A null fragment throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to get asks the provider for an instance, and the provider's binding decides
    // whether that instance is new or shared.
    instance.volleyService = volleyServiceProvider.get();
    instance.authenticationService = authenticationServiceProvider.get();
  }

  public static void injectVolleyService(
      NewsCommentFragment instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectAuthenticationService(
      NewsCommentFragment instance,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    instance.authenticationService = authenticationServiceProvider.get();
  }
}
