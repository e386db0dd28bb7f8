package com.altazo.app_common.network;

import com.altazo.app_common.datamodel.interfaces.IWorksOnBlockable;
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a new UserClient from a Altazo plus flag and block collaborators on every get(); each is
 * resolved again per call.
 */
public final class UserClient_Factory implements Factory<UserClient> {
  private final Provider<Altazo> altazoProvider;

  private final Provider<IWorksOnFlagable> flagableClientProvider;

  private final Provider<IWorksOnBlockable> blockClientProvider;

  /**
   * The order Altazo, flagable, blockable is repeated in create, get and newInstance, so it must
   * stay the same in all of them.
   */
  public UserClient_Factory(Provider<Altazo> altazoProvider,
      Provider<IWorksOnFlagable> flagableClientProvider,
      Provider<IWorksOnBlockable> blockClientProvider) {
    this.altazoProvider = altazoProvider;
    this.flagableClientProvider = flagableClientProvider;
    this.blockClientProvider = blockClientProvider;
  }

  @Override
  public UserClient get() {
    // The flag and block providers are resolved after Altazo; if one throws, no client is built.
    return newInstance(altazoProvider.get(), flagableClientProvider.get(), blockClientProvider.get());
  }

  public static UserClient_Factory create(Provider<Altazo> altazoProvider,
      Provider<IWorksOnFlagable> flagableClientProvider,
      Provider<IWorksOnBlockable> blockClientProvider) {
    return new UserClient_Factory(altazoProvider, flagableClientProvider, blockClientProvider);
  }

  /**
   * Adapts all three javax.inject providers, keeping the same order as the Dagger provider
   * overload.
   */
  public static UserClient_Factory create(javax.inject.Provider<Altazo> altazoProvider,
      javax.inject.Provider<IWorksOnFlagable> flagableClientProvider,
      javax.inject.Provider<IWorksOnBlockable> blockClientProvider) {
    return new UserClient_Factory(Providers.asDaggerProvider(altazoProvider), Providers.asDaggerProvider(flagableClientProvider), Providers.asDaggerProvider(blockClientProvider));
  }

  public static UserClient newInstance(Altazo altazo, IWorksOnFlagable flagableClient,
      IWorksOnBlockable blockClient) {
    return new UserClient(altazo, flagableClient, blockClient);
  }
}
