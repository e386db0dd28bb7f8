/*
 * Builds a new WalletOffersListViewModel on each request. The constructor stores six providers.
 * Each get() call asks every provider for one value and passes the six values in a fixed order to
 * newInstance, which calls the view-model constructor. The two create overloads differ only in the
 * provider type they accept, and both end in the same constructor. Nothing is cached here, so
 * whether two view models share a repository or database helper depends on how the supplied
 * providers scope their values.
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
public final class WalletOffersListViewModel_Factory implements Factory<WalletOffersListViewModel> {
  // Providers are stored instead of values, so no dependency is resolved when the factory is
  // built; each one is fetched again on every get() call.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WalletOffersListViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WalletOffersListViewModel get() {
    // The arguments run left to right in the same order as newInstance's parameters. If one
    // provider throws, the providers after it are never asked and no view model is built.
    return newInstance(loggedInUserProvider.get(), offerRepositoryProvider.get(), purchaseRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  public static WalletOffersListViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<OfferRepository> offerRepositoryProvider,
      javax.inject.Provider<PurchaseRepository> purchaseRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Overload for callers that hold javax.inject providers: each one is adapted with
    // Providers.asDaggerProvider so the fields keep the dagger.internal type.
    return new WalletOffersListViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(purchaseRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static WalletOffersListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Takes dagger.internal providers as they are, with no adaptation.
    return new WalletOffersListViewModel_Factory(loggedInUserProvider, offerRepositoryProvider, purchaseRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  // Lets a caller that already has all six values build the view model without a factory instance.
  // get() depends on this parameter order.
  public static WalletOffersListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      OfferRepository offerRepository, PurchaseRepository purchaseRepository,
      Application application, DatabaseHelper dbHelper, SavedStateHandle savedStateHandle) {
    return new WalletOffersListViewModel(loggedInUserProvider, offerRepository, purchaseRepository, application, dbHelper, savedStateHandle);
  }
}
