package com.altazo.app_common.network;

import android.app.Application;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a new TrailClient from an Application and a Altazo on every get(); no instance is kept
 * here.
 */
public final class TrailClient_Factory implements Factory<TrailClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<Altazo> altazoProvider;

  public TrailClient_Factory(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider) {
    this.applicationProvider = applicationProvider;
    this.altazoProvider = altazoProvider;
  }

  @Override
  public TrailClient get() {
    // The argument order, Application then Altazo, must match newInstance and the constructor.
    return newInstance(applicationProvider.get(), altazoProvider.get());
  }

  public static TrailClient_Factory create(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider) {
    return new TrailClient_Factory(applicationProvider, altazoProvider);
  }

  /**
   * Adapts both javax.inject providers, keeping the same order as the Dagger provider overload.
   */
  public static TrailClient_Factory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Altazo> altazoProvider) {
    return new TrailClient_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(altazoProvider));
  }

  public static TrailClient newInstance(Application application, Altazo altazo) {
    return new TrailClient(application, altazo);
  }
}
