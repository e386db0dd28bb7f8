/*
 * Builds a new WalletViewModel on each request from eight injected dependencies. The constructor
 * stores one provider per dependency. get() asks each provider for a value and passes the eight
 * values in a fixed order to newInstance, which calls the view-model constructor. The two create
 * overloads accept either javax.inject or dagger.internal providers and end in the same
 * constructor. No instance is kept, so repeated get() calls never return the same view model; any
 * sharing of repositories comes from the providers themselves.
 */
package com.altazo.views.ui.purchase;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.AppCommonRepositories;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.purchase.PurchaseRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  // Each field is read only inside get(), so a dependency is resolved at request time, not when
  // the factory is built.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  // The aggregate repository is passed in alongside the separate offer, account and purchase
  // repositories, and the view model receives all four.
  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WalletViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WalletViewModel get() {
    // The eight arguments are evaluated left to right and must line up with newInstance's
    // parameters. For example, swapping the account and purchase providers breaks compilation only
    // because the types differ; two providers of the same type would swap silently.
    return newInstance(loggedInUserProvider.get(), offerRepositoryProvider.get(), accountRepositoryProvider.get(), purchaseRepositoryProvider.get(), appCommonRepositoriesProvider.get(), applicationProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get());
  }

  public static WalletViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<OfferRepository> offerRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<PurchaseRepository> purchaseRepositoryProvider,
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider before storage, so get()
    // works only with dagger.internal providers.
    return new WalletViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(purchaseRepositoryProvider), Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static WalletViewModel_Factory create(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<Application> applicationProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Passes the dagger.internal providers straight through to the constructor.
    return new WalletViewModel_Factory(loggedInUserProvider, offerRepositoryProvider, accountRepositoryProvider, purchaseRepositoryProvider, appCommonRepositoriesProvider, applicationProvider, dbHelperProvider, savedStateHandleProvider);
  }

  // Static construction path that needs no factory instance; get() relies on this parameter order.
  public static WalletViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      OfferRepository offerRepository, AccountRepository accountRepository,
      PurchaseRepository purchaseRepository, AppCommonRepositories appCommonRepositories,
      Application application, DatabaseHelper dbHelper, SavedStateHandle savedStateHandle) {
    return new WalletViewModel(loggedInUserProvider, offerRepository, accountRepository, purchaseRepository, appCommonRepositories, application, dbHelper, savedStateHandle);
  }
}
