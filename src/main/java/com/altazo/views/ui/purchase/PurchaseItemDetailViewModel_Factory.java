/*
 * Builds PurchaseItemDetailViewModel instances for the dependency graph. The factory keeps one
 * provider for each constructor argument. Each get() asks all six providers for a value and passes
 * the results to newInstance, so every call yields a new view model. The create overloads differ
 * only in the Provider type they accept, and newInstance serves callers that already hold the
 * dependencies.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.offer.OfferRepository;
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
public final class PurchaseItemDetailViewModel_Factory implements Factory<PurchaseItemDetailViewModel> {
  // Providers are stored instead of values, so nothing is resolved until get() runs. The six
  // fields match the six view model constructor parameters.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Only stores the providers and calls none of them, so building the factory creates no
  // dependency.
  public PurchaseItemDetailViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PurchaseItemDetailViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order:
    // user provider, purchase repository, offer repository, application, database helper, saved
    // state handle. Every parameter has a distinct type, so a wrong order would fail to compile
    // rather than mix up values.
    return newInstance(loggedInUserProvider.get(), purchaseRepositoryProvider.get(), offerRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  // Takes javax.inject providers and wraps each with Providers.asDaggerProvider, so the fields
  // keep a single Provider type.
  public static PurchaseItemDetailViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<PurchaseRepository> purchaseRepositoryProvider,
      javax.inject.Provider<OfferRepository> offerRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PurchaseItemDetailViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(purchaseRepositoryProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  // Dagger providers need no adapting and are stored exactly as passed.
  public static PurchaseItemDetailViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PurchaseItemDetailViewModel_Factory(loggedInUserProvider, purchaseRepositoryProvider, offerRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  public static PurchaseItemDetailViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      PurchaseRepository purchaseRepository, OfferRepository offerRepository,
      Application application, DatabaseHelper dbHelper, SavedStateHandle savedStateHandle) {
    // Hands the arguments to the constructor without any checks, so a null passed here reaches the
    // view model unchanged.
    return new PurchaseItemDetailViewModel(loggedInUserProvider, purchaseRepository, offerRepository, application, dbHelper, savedStateHandle);
  }
}
