/*
 * Creates TicketListViewModel instances from seven dependencies: the logged-in user provider, the
 * offer and account repositories, the shopping cart helper, the Application, the database helper
 * and the SavedStateHandle. The constructor keeps only the providers. get resolves every provider
 * and forwards the values through newInstance to the view model constructor. Two create overloads
 * exist. The javax.inject variant wraps each provider as a Dagger provider. The Dagger variant
 * stores them as they are, so the fields always hold one provider type.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.views.di.purchase.IShoppingCartHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TicketListViewModel_Factory implements Factory<TicketListViewModel> {
  /**
   * Storing providers instead of values means no dependency is resolved while the factory is
   * built, only when get is called.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<IShoppingCartHelper> shoppingCartHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TicketListViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<IShoppingCartHelper> shoppingCartHelperProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.shoppingCartHelperProvider = shoppingCartHelperProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TicketListViewModel get() {
    // All seven providers are resolved on every call, in the same order as newInstance's
    // parameters, and a fresh view model is returned each time without caching.
    return newInstance(loggedInUserProvider.get(), offerRepositoryProvider.get(), accountRepositoryProvider.get(), shoppingCartHelperProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  public static TicketListViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<OfferRepository> offerRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<IShoppingCartHelper> shoppingCartHelperProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider to the Dagger provider type
    // that the constructor requires.
    return new TicketListViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(shoppingCartHelperProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static TicketListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<IShoppingCartHelper> shoppingCartHelperProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Dagger providers already match the field types and are passed through without wrapping.
    return new TicketListViewModel_Factory(loggedInUserProvider, offerRepositoryProvider, accountRepositoryProvider, shoppingCartHelperProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, without any provider or
   * factory instance, which lets callers that hold the objects skip injection.
   */
  public static TicketListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      OfferRepository offerRepository, AccountRepository accountRepository,
      IShoppingCartHelper shoppingCartHelper, Application application, DatabaseHelper dbHelper,
      SavedStateHandle savedStateHandle) {
    return new TicketListViewModel(loggedInUserProvider, offerRepository, accountRepository, shoppingCartHelper, application, dbHelper, savedStateHandle);
  }
}
