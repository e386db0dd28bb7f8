package com.altazo.app_common.network;

import android.app.Application;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a new TournamentClient from an Application and a Altazo on every get(); reuse depends on
 * the provider's scope.
 */
public final class TournamentClient_Factory implements Factory<TournamentClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<Altazo> altazoProvider;

  public TournamentClient_Factory(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider) {
    this.applicationProvider = applicationProvider;
    this.altazoProvider = altazoProvider;
  }

  @Override
  public TournamentClient get() {
    // Resolves Application then Altazo, in the order that newInstance expects.
    return newInstance(applicationProvider.get(), altazoProvider.get());
  }

  public static TournamentClient_Factory create(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider) {
    return new TournamentClient_Factory(applicationProvider, altazoProvider);
  }

  /**
   * Both javax.inject providers are adapted, keeping the order Application first, then Altazo.
   */
  public static TournamentClient_Factory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Altazo> altazoProvider) {
    return new TournamentClient_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(altazoProvider));
  }

  public static TournamentClient newInstance(Application application, Altazo altazo) {
    return new TournamentClient(application, altazo);
  }
}
