package com.altazo.app_common.network;

import android.app.Application;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a LiveStreamClient from a Altazo and the Application, both resolved from their providers
 * only inside get().
 */
public final class LiveStreamClient_Factory implements Factory<LiveStreamClient> {
  private final Provider<Altazo> altazoProvider;

  private final Provider<Application> applicationProvider;

  public LiveStreamClient_Factory(Provider<Altazo> altazoProvider,
      Provider<Application> applicationProvider) {
    this.altazoProvider = altazoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LiveStreamClient get() {
    // Altazo is fetched before Application on each call, and a new client is built every time.
    return newInstance(altazoProvider.get(), applicationProvider.get());
  }

  public static LiveStreamClient_Factory create(Provider<Altazo> altazoProvider,
      Provider<Application> applicationProvider) {
    return new LiveStreamClient_Factory(altazoProvider, applicationProvider);
  }

  /**
   * Overload for javax.inject providers; both are wrapped so they fit the stored provider type.
   */
  public static LiveStreamClient_Factory create(javax.inject.Provider<Altazo> altazoProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new LiveStreamClient_Factory(Providers.asDaggerProvider(altazoProvider),
        Providers.asDaggerProvider(applicationProvider));
  }

  public static LiveStreamClient newInstance(Altazo altazo, Application application) {
    return new LiveStreamClient(altazo, application);
  }
}
