package com.altazo.app_common.network;

import android.app.Application;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a new ShareableClient from an Application and a Altazo on every get(); no instance is
 * cached here.
 */
public final class ShareableClient_Factory implements Factory<ShareableClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<Altazo> altazoProvider;

  public ShareableClient_Factory(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider) {
    this.applicationProvider = applicationProvider;
    this.altazoProvider = altazoProvider;
  }

  @Override
  public ShareableClient get() {
    // Application is resolved before Altazo; this matches the constructor's parameter order.
    return newInstance(applicationProvider.get(), altazoProvider.get());
  }

  public static ShareableClient_Factory create(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider) {
    return new ShareableClient_Factory(applicationProvider, altazoProvider);
  }

  /**
   * Adapts both javax.inject providers, keeping the order Application first, then Altazo.
   */
  public static ShareableClient_Factory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Altazo> altazoProvider) {
    return new ShareableClient_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(altazoProvider));
  }

  public static ShareableClient newInstance(Application application, Altazo altazo) {
    return new ShareableClient(application, altazo);
  }
}
