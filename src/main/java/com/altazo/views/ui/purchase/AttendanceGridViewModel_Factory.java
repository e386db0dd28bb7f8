/*
 * Builds AttendanceGridViewModel objects for Dagger from five dependency providers. The providers
 * are captured once at construction. Each get call then pulls one value from every provider and
 * passes them to newInstance, which calls the ViewModel constructor in a fixed order: user
 * provider, offer repository, application, database helper, saved state. The two create overloads
 * differ only in whether the incoming providers must first be wrapped into Dagger's own Provider
 * type.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.offer.OfferRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AttendanceGridViewModel_Factory implements Factory<AttendanceGridViewModel> {
  /**
   * Providers are stored rather than values, so every get call asks them again; whether that
   * yields a new or a shared object is up to each provider.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AttendanceGridViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider, Provider<Application> applicationProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AttendanceGridViewModel get() {
    // Each call builds a new ViewModel. Arguments are evaluated left to right, so if a provider
    // throws, the providers after it are never asked and no ViewModel is created.
    return newInstance(loggedInUserProvider.get(), offerRepositoryProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider, so the fields always hold
   * Dagger's Provider type whatever the caller passes.
   */
  public static AttendanceGridViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<OfferRepository> offerRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AttendanceGridViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Takes providers that already have Dagger's type and stores them unchanged.
   */
  public static AttendanceGridViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider, Provider<Application> applicationProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AttendanceGridViewModel_Factory(loggedInUserProvider, offerRepositoryProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  /**
   * Builds straight from resolved values with no provider involved; get delegates here, so both
   * paths share this one constructor call.
   */
  public static AttendanceGridViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      OfferRepository offerRepository, Application application, DatabaseHelper dbHelper,
      SavedStateHandle savedStateHandle) {
    return new AttendanceGridViewModel(loggedInUserProvider, offerRepository, application, dbHelper, savedStateHandle);
  }
}
