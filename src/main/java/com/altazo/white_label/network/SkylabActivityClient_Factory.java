/*
 * Creates SkylabActivityClient instances from a logged-in-user provider and the Altazo instance.
 * get() resolves both dependencies, the user provider first, and hands them to newInstance, which
 * calls the constructor. The create overloads differ only in whether the providers must be wrapped
 * first.
 */
package com.altazo.white_label.network;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SkylabActivityClient_Factory implements Factory<SkylabActivityClient> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Altazo> altazoProvider;

  public SkylabActivityClient_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Altazo> altazoProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.altazoProvider = altazoProvider;
  }

  @Override
  public SkylabActivityClient get() {
    // The resolved ILoggedInUserProvider object is passed on rather than a user value, so no user
    // lookup happens here at construction.
    return newInstance(loggedInUserProvider.get(), altazoProvider.get());
  }

  public static SkylabActivityClient_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<Altazo> altazoProvider) {
    // Both javax.inject providers are wrapped with Providers.asDaggerProvider before storage.
    return new SkylabActivityClient_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(altazoProvider));
  }

  public static SkylabActivityClient_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider, Provider<Altazo> altazoProvider) {
    return new SkylabActivityClient_Factory(loggedInUserProvider, altazoProvider);
  }

  public static SkylabActivityClient newInstance(ILoggedInUserProvider loggedInUserProvider,
      Altazo altazo) {
    return new SkylabActivityClient(loggedInUserProvider, altazo);
  }
}
