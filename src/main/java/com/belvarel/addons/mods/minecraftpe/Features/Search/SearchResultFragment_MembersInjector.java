/*
 * Dagger injector for SearchResultFragment: injectMembers sets the fragment's volleyService field
 * to the value the provider gives, and throws on a null instance.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Search;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
    private final Provider<IVolleyService> volleyServiceProvider;

    public SearchResultFragment_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
        this.volleyServiceProvider = volleyServiceProvider;
    }

    public static MembersInjector<SearchResultFragment> create(Provider<IVolleyService> volleyServiceProvider) {
        return new SearchResultFragment_MembersInjector(volleyServiceProvider);
    }

    @Override
    public void injectMembers(SearchResultFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new get call is made on each injection, so the provider decides whether instances are
        // shared.
        instance.volleyService = volleyServiceProvider.get();
    }
}
