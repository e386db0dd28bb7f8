/*
 * Supplies PaymentMethodRemoteMediator instances from six providers: an AccountRepository, a
 * DatabaseHelper, an IPaymentMethodSearchParameters and three Boolean flags named loadAll,
 * clearKeysOnLoad and useTempDb. get() queries each provider once per call and forwards the values
 * to newInstance, which calls the constructor, so no mediator is reused between calls.
 * javax.inject providers are adapted before storage, while Dagger providers are stored as given.
 */
package com.altazo.app_common.paging.purchase;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.common.compose.paging.IPaymentMethodSearchParameters;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaymentMethodRemoteMediator_Factory implements Factory<PaymentMethodRemoteMediator> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * The flag is stored boxed but passed to a primitive boolean parameter, so it is unboxed in
   * get(). A provider returning null makes get() throw NullPointerException. clearKeysOnLoad and
   * useTempDb behave the same way.
   */
  private final Provider<Boolean> loadAllProvider;

  private final Provider<IPaymentMethodSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  private final Provider<Boolean> useTempDbProvider;

  public PaymentMethodRemoteMediator_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IPaymentMethodSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
    this.useTempDbProvider = useTempDbProvider;
  }

  @Override
  public PaymentMethodRemoteMediator get() {
    // The arguments are evaluated left to right, matching the constructor's parameter order.
    // Because the three flags share the boolean type, a misordered flag would not be caught by the
    // compiler.
    return newInstance(accountRepositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get(), useTempDbProvider.get());
  }

  public static PaymentMethodRemoteMediator_Factory create(
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Boolean> loadAllProvider,
      javax.inject.Provider<IPaymentMethodSearchParameters> searchParametersProvider,
      javax.inject.Provider<Boolean> clearKeysOnLoadProvider,
      javax.inject.Provider<Boolean> useTempDbProvider) {
    // Adapting each javax.inject provider here means the constructor, and so get(), deal only with
    // Dagger providers whichever overload was used.
    return new PaymentMethodRemoteMediator_Factory(Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(loadAllProvider), Providers.asDaggerProvider(searchParametersProvider), Providers.asDaggerProvider(clearKeysOnLoadProvider), Providers.asDaggerProvider(useTempDbProvider));
  }

  public static PaymentMethodRemoteMediator_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<IPaymentMethodSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider, Provider<Boolean> useTempDbProvider) {
    return new PaymentMethodRemoteMediator_Factory(accountRepositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider, useTempDbProvider);
  }

  public static PaymentMethodRemoteMediator newInstance(AccountRepository accountRepository,
      DatabaseHelper dbHelper, boolean loadAll, IPaymentMethodSearchParameters searchParameters,
      boolean clearKeysOnLoad, boolean useTempDb) {
    // Calling newInstance(accountRepo, helper, false, params, true, false), for example, yields a
    // mediator with only clearKeysOnLoad set. That makes this method handy for building one
    // outside the dependency graph.
    return new PaymentMethodRemoteMediator(accountRepository, dbHelper, loadAll, searchParameters, clearKeysOnLoad, useTempDb);
  }
}
