/*
 * Builds AudienceRepository instances for Dagger's Factory contract. The constructor stores two
 * providers, and each get() pulls an Application and an AudienceClient from them and hands both to
 * newInstance, which calls the repository constructor. The static create overloads differ only in
 * how the providers arrive: javax.inject ones are wrapped first.
 */
package com.altazo.app_common.repository.audience;

import android.app.Application;

import com.altazo.app_common.network.AudienceClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AudienceRepository_Factory implements Factory<AudienceRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AudienceClient> clientProvider;

  public AudienceRepository_Factory(Provider<Application> applicationProvider,
      Provider<AudienceClient> clientProvider) {
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Each call asks both providers again and returns a new repository object. The application is
   * fetched before the client, because Java evaluates arguments left to right.
   */
  @Override
  public AudienceRepository get() {
    return newInstance(applicationProvider.get(), clientProvider.get());
  }

  public static AudienceRepository_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<AudienceClient> clientProvider) {
    return new AudienceRepository_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(clientProvider));
  }

  public static AudienceRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AudienceClient> clientProvider) {
    return new AudienceRepository_Factory(applicationProvider, clientProvider);
  }

  public static AudienceRepository newInstance(Application application, AudienceClient client) {
    return new AudienceRepository(application, client);
  }
}
