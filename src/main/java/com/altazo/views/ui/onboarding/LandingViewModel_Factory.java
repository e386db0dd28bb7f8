/*
 * Creates LandingViewModel instances for Dagger from an AccountRepository provider and an
 * Application provider. get() resolves both and hands them to newInstance, which calls the
 * constructor. The create overloads accept either javax.inject or Dagger providers, wrapping the
 * former with Providers.asDaggerProvider.
 */
package com.altazo.views.ui.onboarding;

import android.app.Application;

import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Parameter order here is repository first, then Application, unlike the other onboarding
   * factories. Callers must keep this order because both arguments are matched by position.
   */
  public LandingViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LandingViewModel get() {
    // Each call queries both providers again and constructs a separate LandingViewModel; the
    // factory keeps no instance between calls.
    return newInstance(accountRepositoryProvider.get(), applicationProvider.get());
  }

  public static LandingViewModel_Factory create(
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new LandingViewModel_Factory(Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static LandingViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new LandingViewModel_Factory(accountRepositoryProvider, applicationProvider);
  }

  /**
   * Skips the providers for callers that already hold resolved dependencies; the argument order
   * matches the LandingViewModel constructor.
   */
  public static LandingViewModel newInstance(AccountRepository accountRepository,
      Application application) {
    return new LandingViewModel(accountRepository, application);
  }
}
