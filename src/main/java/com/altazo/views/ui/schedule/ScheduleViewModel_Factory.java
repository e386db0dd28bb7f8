/*
 * Builds ScheduleViewModel instances for Dagger and Hilt from seven dependency providers captured
 * at construction. Each get() queries every provider once, in the order of ScheduleViewModel's
 * constructor parameters, and passes the results to newInstance(), which invokes that constructor.
 * No result is cached, so each get() returns a new view model, and any sharing of the
 * repositories, database helper or Application follows the providers' bindings. create() accepts
 * either javax.inject or Dagger providers.
 */
package com.altazo.views.ui.schedule;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.note.NoteRepository;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.purchase.PurchaseRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  /**
   * All seven provider fields are final and read only in get(); each corresponds one to one with a
   * ScheduleViewModel constructor argument.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<NoteRepository> noteRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Providers are stored as given, without null checks, so a missing one surfaces only when get()
   * calls it.
   */
  public ScheduleViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ScheduleViewModel get() {
    // Calls run in argument order, so an exception from one provider means later providers are
    // never queried. This argument list must match ScheduleViewModel's parameter order exactly, or
    // values would reach the wrong parameters.
    return newInstance(loggedInUserProvider.get(), offerRepositoryProvider.get(), noteRepositoryProvider.get(), purchaseRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * This overload takes javax.inject providers, and the body wraps each one at its own position
   * before calling the constructor.
   */
  public static ScheduleViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<OfferRepository> offerRepositoryProvider,
      javax.inject.Provider<NoteRepository> noteRepositoryProvider,
      javax.inject.Provider<PurchaseRepository> purchaseRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ScheduleViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(noteRepositoryProvider), Providers.asDaggerProvider(purchaseRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * This overload passes Dagger providers through unchanged.
   */
  public static ScheduleViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ScheduleViewModel_Factory(loggedInUserProvider, offerRepositoryProvider, noteRepositoryProvider, purchaseRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  /**
   * This method is the single place that calls the ScheduleViewModel constructor; get() and any
   * direct caller both use it.
   */
  public static ScheduleViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      OfferRepository offerRepository, NoteRepository noteRepository,
      PurchaseRepository purchaseRepository, Application application, DatabaseHelper dbHelper,
      SavedStateHandle savedStateHandle) {
    return new ScheduleViewModel(loggedInUserProvider, offerRepository, noteRepository, purchaseRepository, application, dbHelper, savedStateHandle);
  }
}
