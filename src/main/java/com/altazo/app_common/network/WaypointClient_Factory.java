package com.altazo.app_common.network;

import android.app.Application;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a new WaypointClient from an Application and a Altazo on every get(); nothing is cached
 * in this factory.
 */
public final class WaypointClient_Factory implements Factory<WaypointClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<Altazo> altazoProvider;

  public WaypointClient_Factory(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider) {
    this.applicationProvider = applicationProvider;
    this.altazoProvider = altazoProvider;
  }

  @Override
  public WaypointClient get() {
    // Resolves Application then Altazo, in the order that newInstance expects.
    return newInstance(applicationProvider.get(), altazoProvider.get());
  }

  public static WaypointClient_Factory create(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider) {
    return new WaypointClient_Factory(applicationProvider, altazoProvider);
  }

  /**
   * Adapts both javax.inject providers, keeping the order Application first, then Altazo.
   */
  public static WaypointClient_Factory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Altazo> altazoProvider) {
    return new WaypointClient_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(altazoProvider));
  }

  public static WaypointClient newInstance(Application application, Altazo altazo) {
    return new WaypointClient(application, altazo);
  }
}
