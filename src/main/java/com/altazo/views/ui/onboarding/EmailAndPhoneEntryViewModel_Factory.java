package com.altazo.views.ui.onboarding;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds EmailAndPhoneEntryViewModel; each get call asks all four providers again and returns a new view
 * model.
 */
public final class EmailAndPhoneEntryViewModel_Factory implements Factory<EmailAndPhoneEntryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EmailAndPhoneEntryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EmailAndPhoneEntryViewModel get() {
    // Providers are read in constructor order: application, application repository, account
    // repository, saved state.
    return newInstance(applicationProvider.get(), applicationRepositoryProvider.get(), accountRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one, keeping the argument order of the
   * constructor.
   */
  public static EmailAndPhoneEntryViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EmailAndPhoneEntryViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static EmailAndPhoneEntryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EmailAndPhoneEntryViewModel_Factory(applicationProvider, applicationRepositoryProvider, accountRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Argument order must match the EmailAndPhoneEntryViewModel constructor; swapping parameters of
   * different types will not compile, so order errors show at build time.
   */
  public static EmailAndPhoneEntryViewModel newInstance(Application application,
      ApplicationRepository applicationRepository, AccountRepository accountRepository,
      SavedStateHandle savedStateHandle) {
    return new EmailAndPhoneEntryViewModel(application, applicationRepository, accountRepository, savedStateHandle);
  }
}
