/*
 * Produces ReservationsListViewModel instances from six providers kept as fields. Each get() asks
 * every provider for a value and passes the values to newInstance, so each call builds a new view
 * model. Unlike the item detail factory, the offer repository comes before the purchase repository
 * here. Keep that order consistent across the fields, the constructor, get(), both create
 * overloads and newInstance.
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
public final class ReservationsListViewModel_Factory implements Factory<ReservationsListViewModel> {
  // The fields store providers, so each dependency is resolved only when get() is called. The
  // field order follows the view model constructor, with the offer repository before the purchase
  // repository.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Only records the providers and resolves none of them.
  public ReservationsListViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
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
  public ReservationsListViewModel get() {
    // Arguments are evaluated left to right: user provider, offer repository, purchase repository,
    // application, database helper, saved state handle. Each parameter type is distinct, so
    // swapping the two repositories would be a compile error, not a silent mix-up.
    return newInstance(loggedInUserProvider.get(), offerRepositoryProvider.get(), purchaseRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  // Adapts each javax.inject provider with Providers.asDaggerProvider, keeping the same
  // offer-then-purchase order.
  public static ReservationsListViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<OfferRepository> offerRepositoryProvider,
      javax.inject.Provider<PurchaseRepository> purchaseRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReservationsListViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(purchaseRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  // Dagger providers are stored as passed, with no wrapping.
  public static ReservationsListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReservationsListViewModel_Factory(loggedInUserProvider, offerRepositoryProvider, purchaseRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  public static ReservationsListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      OfferRepository offerRepository, PurchaseRepository purchaseRepository,
      Application application, DatabaseHelper dbHelper, SavedStateHandle savedStateHandle) {
    // Forwards the six values straight to the constructor with no validation.
    return new ReservationsListViewModel(loggedInUserProvider, offerRepository, purchaseRepository, application, dbHelper, savedStateHandle);
  }
}
