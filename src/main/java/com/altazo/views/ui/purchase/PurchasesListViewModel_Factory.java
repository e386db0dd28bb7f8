/*
 * Supplies PurchasesListViewModel instances. Five providers are stored at construction. Each get()
 * resolves them in turn and forwards the values to newInstance, so repeated calls produce separate
 * view models. The create overloads take either javax.inject or Dagger providers, and newInstance
 * builds one from values the caller already has.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.purchase.PurchaseRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchasesListViewModel_Factory implements Factory<PurchasesListViewModel> {
  // Fields keep providers rather than values, so dependencies are fetched only when get() runs.
  // There is one field for each constructor parameter.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // No provider is called here; the factory only records them.
  public PurchasesListViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PurchasesListViewModel get() {
    // Arguments are evaluated left to right in constructor order: user provider, purchase
    // repository, application, database helper, saved state handle. The types are distinct, so a
    // misordering would fail at compile time.
    return newInstance(loggedInUserProvider.get(), purchaseRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider to fit the Dagger Provider
  // fields.
  public static PurchasesListViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<PurchaseRepository> purchaseRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PurchasesListViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(purchaseRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  // Uses the given Dagger providers directly, with no wrapping.
  public static PurchasesListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PurchasesListViewModel_Factory(loggedInUserProvider, purchaseRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  public static PurchasesListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      PurchaseRepository purchaseRepository, Application application, DatabaseHelper dbHelper,
      SavedStateHandle savedStateHandle) {
    // Invokes the constructor with the arguments exactly as passed and performs no checks.
    return new PurchasesListViewModel(loggedInUserProvider, purchaseRepository, application, dbHelper, savedStateHandle);
  }
}
