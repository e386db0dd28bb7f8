/*
 * Builds PaymentMethodManagementViewModel objects for Dagger from five dependency providers. The
 * providers are captured once at construction. Each get call then pulls one value from every
 * provider and passes them to newInstance, which calls the ViewModel constructor in a fixed order:
 * user provider, account repository, application, database helper, saved state. The two create
 * overloads differ only in whether the incoming providers must first be wrapped into Dagger's own
 * Provider type.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaymentMethodManagementViewModel_Factory implements Factory<PaymentMethodManagementViewModel> {
  /**
   * Providers are stored rather than values, so every get call asks them again; whether that
   * yields a new or a shared object is up to each provider.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PaymentMethodManagementViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PaymentMethodManagementViewModel get() {
    // Each call builds a new ViewModel. Arguments are evaluated left to right, so if a provider
    // throws, the providers after it are never asked and no ViewModel is created.
    return newInstance(loggedInUserProvider.get(), accountRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider, so the fields always hold
   * Dagger's Provider type whatever the caller passes.
   */
  public static PaymentMethodManagementViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentMethodManagementViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Takes providers that already have Dagger's type and stores them unchanged.
   */
  public static PaymentMethodManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentMethodManagementViewModel_Factory(loggedInUserProvider, accountRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  /**
   * Builds straight from resolved values with no provider involved; get delegates here, so both
   * paths share this one constructor call.
   */
  public static PaymentMethodManagementViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, AccountRepository accountRepository,
      Application application, DatabaseHelper dbHelper, SavedStateHandle savedStateHandle) {
    return new PaymentMethodManagementViewModel(loggedInUserProvider, accountRepository, application, dbHelper, savedStateHandle);
  }
}
