/*
 * Fills NetworkAsyncTask's volleyService field from a Provider. It works either through an
 * instance made by create() and injectMembers, or through the static injectVolleyService.
 * Provider.get() runs on each injection, so whether tasks share one service depends on the
 * provider's binding.
 */
package ZenleNix.Process;

import com.belvarel.addons.mods.minecraftpe.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkAsyncTask_MembersInjector implements MembersInjector<NetworkAsyncTask> {
  private final Provider<IVolleyService> volleyServiceProvider;

  public NetworkAsyncTask_MembersInjector(Provider<IVolleyService> volleyServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
  }

  public static MembersInjector<NetworkAsyncTask> create(Provider<IVolleyService> volleyServiceProvider) {
    return new NetworkAsyncTask_MembersInjector(volleyServiceProvider);
  }

  @Override
  public void injectMembers(NetworkAsyncTask instance) {
    // Only injectMembers rejects null explicitly; injectVolleyService fails on the field write
    // instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectVolleyService(NetworkAsyncTask instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }
}
