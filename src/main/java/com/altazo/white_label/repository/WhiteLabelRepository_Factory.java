/*
 * Supplies WhiteLabelRepository instances to Dagger from providers of a WhiteLabelClient, an
 * ILoggedInUserProvider and the Application. get() resolves the three in that order and forwards
 * them to newInstance, which calls the repository constructor. The create overloads accept either
 * Dagger providers or javax.inject ones, which are wrapped first. The repository made here is one
 * of the inputs SkylabActivityRepository_Factory expects.
 */
package com.altazo.white_label.repository;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.white_label.network.WhiteLabelClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WhiteLabelRepository_Factory implements Factory<WhiteLabelRepository> {
  private final Provider<WhiteLabelClient> whiteLabelClientProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  public WhiteLabelRepository_Factory(Provider<WhiteLabelClient> whiteLabelClientProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider) {
    this.whiteLabelClientProvider = whiteLabelClientProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WhiteLabelRepository get() {
    // Each call asks all three providers again and constructs a separate repository; if the client
    // provider throws, the other two are not consulted.
    return newInstance(whiteLabelClientProvider.get(), loggedInUserProvider.get(), applicationProvider.get());
  }

  public static WhiteLabelRepository_Factory create(
      javax.inject.Provider<WhiteLabelClient> whiteLabelClientProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new WhiteLabelRepository_Factory(Providers.asDaggerProvider(whiteLabelClientProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static WhiteLabelRepository_Factory create(
      Provider<WhiteLabelClient> whiteLabelClientProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider, Provider<Application> applicationProvider) {
    return new WhiteLabelRepository_Factory(whiteLabelClientProvider, loggedInUserProvider, applicationProvider);
  }

  public static WhiteLabelRepository newInstance(WhiteLabelClient whiteLabelClient,
      ILoggedInUserProvider loggedInUserProvider, Application application) {
    // Can be called directly with concrete dependencies when no providers are at hand.
    return new WhiteLabelRepository(whiteLabelClient, loggedInUserProvider, application);
  }
}
