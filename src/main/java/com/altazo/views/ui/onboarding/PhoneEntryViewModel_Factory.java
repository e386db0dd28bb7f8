/*
 * Creates PhoneEntryViewModel instances for Dagger from five providers: Application,
 * ILoggedInUserProvider, ApplicationRepository, AccountRepository and SavedStateHandle. get()
 * resolves every provider and passes the results positionally to newInstance, which calls the
 * constructor. Two create overloads build the factory from javax.inject or Dagger providers; the
 * javax ones are wrapped so the factory stores a single provider type.
 */
package com.altazo.views.ui.onboarding;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PhoneEntryViewModel_Factory implements Factory<PhoneEntryViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * This field holds a Dagger provider of ILoggedInUserProvider, so get() yields that interface
   * instance rather than a user. It is passed to the view model as is.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the five providers without calling any. A failing or missing dependency therefore
   * surfaces on the first get(), not here.
   */
  public PhoneEntryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PhoneEntryViewModel get() {
    // Calls the providers in constructor-parameter order each time, so every call returns a new
    // PhoneEntryViewModel. Each call re-resolves all five dependencies, including the
    // SavedStateHandle.
    return newInstance(applicationProvider.get(), loggedInUserProvider.get(), applicationRepositoryProvider.get(), accountRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static PhoneEntryViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Wraps the javax.inject providers one by one in constructor-parameter order. The two
    // repository providers differ only by type, so a swapped argument is caught only by the
    // compiler's type check.
    return new PhoneEntryViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static PhoneEntryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Takes Dagger providers directly and stores them unchanged, with no wrapping needed.
    return new PhoneEntryViewModel_Factory(applicationProvider, loggedInUserProvider, applicationRepositoryProvider, accountRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers supply already-resolved dependencies and bypass all providers. The parameter
   * order matches the PhoneEntryViewModel constructor exactly, with the logged-in-user provider
   * second.
   */
  public static PhoneEntryViewModel newInstance(Application application,
      ILoggedInUserProvider loggedInUserProvider,
      ApplicationRepository applicationRepository, AccountRepository accountRepository,
      SavedStateHandle savedStateHandle) {
    return new PhoneEntryViewModel(application, loggedInUserProvider, applicationRepository, accountRepository, savedStateHandle);
  }
}
