/*
 * Builds PaymentMethodsViewModel objects for Dagger from six dependency providers. The providers
 * are captured once at construction. Each get call then pulls one value from every provider and
 * passes them to newInstance, which calls the ViewModel constructor in a fixed order: user
 * provider, account repository, common repositories, application, database helper, saved state.
 * The two create overloads differ only in whether the incoming providers must first be wrapped
 * into Dagger's own Provider type.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.AppCommonRepositories;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaymentMethodsViewModel_Factory implements Factory<PaymentMethodsViewModel> {
  /**
   * Providers are stored rather than values, so every get call asks them again; whether that
   * yields a new or a shared object is up to each provider.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Sits between the account repository and the application in every parameter list here, so any
   * reordering must be made in the constructor, both create overloads, get and newInstance
   * together.
   */
  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PaymentMethodsViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PaymentMethodsViewModel get() {
    // Each call builds a new ViewModel. Arguments are evaluated left to right, so if a provider
    // throws, for example the fourth one, the application and later providers are never asked and
    // no ViewModel is created.
    return newInstance(loggedInUserProvider.get(), accountRepositoryProvider.get(), appCommonRepositoriesProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider, so the fields always hold
   * Dagger's Provider type whatever the caller passes.
   */
  public static PaymentMethodsViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentMethodsViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Takes providers that already have Dagger's type and stores them unchanged.
   */
  public static PaymentMethodsViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentMethodsViewModel_Factory(loggedInUserProvider, accountRepositoryProvider, appCommonRepositoriesProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  /**
   * Builds straight from resolved values with no provider involved; get delegates here, so both
   * paths share this one constructor call.
   */
  public static PaymentMethodsViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AccountRepository accountRepository, AppCommonRepositories appCommonRepositories,
      Application application, DatabaseHelper dbHelper, SavedStateHandle savedStateHandle) {
    return new PaymentMethodsViewModel(loggedInUserProvider, accountRepository, appCommonRepositories, application, dbHelper, savedStateHandle);
  }
}
