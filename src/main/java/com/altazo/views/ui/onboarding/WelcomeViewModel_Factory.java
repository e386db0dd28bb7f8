/*
 * Constructs WelcomeViewModel from an AccountRepository and a SavedStateHandle, holding a provider
 * for each. Every get resolves both providers and passes the results to newInstance, which is the
 * only caller of the constructor. The create overloads build the factory from javax.inject or
 * Dagger providers, wrapping only the former with Providers.asDaggerProvider.
 */
package com.altazo.views.ui.onboarding;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WelcomeViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Builds a new view model on each call. The SavedStateHandle is fetched at this moment, so
    // each instance receives whatever handle the provider yields at that point.
    return newInstance(accountRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WelcomeViewModel_Factory(Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static WelcomeViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WelcomeViewModel_Factory(accountRepositoryProvider, savedStateHandleProvider);
  }

  public static WelcomeViewModel newInstance(AccountRepository accountRepository,
      SavedStateHandle savedStateHandle) {
    // Given ready instances, the provider-free path passes the repository and handle directly to
    // the constructor.
    return new WelcomeViewModel(accountRepository, savedStateHandle);
  }
}
