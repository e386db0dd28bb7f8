package com.altazo.app_common.network;

import android.app.Application;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a new ReadyPlayerMeClient from a Altazo and an Application on every get(); neither
 * dependency nor the result is cached here.
 */
public final class ReadyPlayerMeClient_Factory implements Factory<ReadyPlayerMeClient> {
  private final Provider<Altazo> altazoProvider;

  private final Provider<Application> applicationProvider;

  public ReadyPlayerMeClient_Factory(Provider<Altazo> altazoProvider,
      Provider<Application> applicationProvider) {
    this.altazoProvider = altazoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReadyPlayerMeClient get() {
    // Altazo is fetched before Application; the argument order must match newInstance and the
    // client constructor.
    return newInstance(altazoProvider.get(), applicationProvider.get());
  }

  public static ReadyPlayerMeClient_Factory create(Provider<Altazo> altazoProvider,
      Provider<Application> applicationProvider) {
    return new ReadyPlayerMeClient_Factory(altazoProvider, applicationProvider);
  }

  /**
   * Both javax.inject providers are adapted separately, and their order must match the
   * constructor: Altazo first, then Application.
   */
  public static ReadyPlayerMeClient_Factory create(
      javax.inject.Provider<Altazo> altazoProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ReadyPlayerMeClient_Factory(Providers.asDaggerProvider(altazoProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Calls the constructor directly with no null check, so callers outside injection must pass both
   * values themselves.
   */
  public static ReadyPlayerMeClient newInstance(Altazo altazo, Application application) {
    return new ReadyPlayerMeClient(altazo, application);
  }
}
