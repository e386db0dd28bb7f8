/*
 * Produces FavoriteTeamsPersonalCustomListRepository objects for Dagger from four providers: a
 * CustomListRepository, an AccountRepository, Gson and the Application. get() resolves each
 * provider once and forwards the results to newInstance, so every call constructs a new
 * repository. The factory stores only providers, never a built instance.
 */
package com.altazo.app_common.repository.custom_list.personal;

import android.app.Application;

import com.google.gson.Gson;
import com.altazo.app_common.repository.custom_list.CustomListRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteTeamsPersonalCustomListRepository_Factory implements Factory<FavoriteTeamsPersonalCustomListRepository> {
  private final Provider<CustomListRepository> customListRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  // Like the other provider fields, this is final and set once in the constructor. The Application
  // itself is fetched lazily, when get() runs.
  private final Provider<Application> applicationProvider;

  public FavoriteTeamsPersonalCustomListRepository_Factory(
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.customListRepositoryProvider = customListRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FavoriteTeamsPersonalCustomListRepository get() {
    // Provider calls are evaluated left to right, so the CustomListRepository is resolved first
    // and the Application last.
    return newInstance(customListRepositoryProvider.get(), accountRepositoryProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static FavoriteTeamsPersonalCustomListRepository_Factory create(
      javax.inject.Provider<CustomListRepository> customListRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    // Converts each javax.inject provider with Providers.asDaggerProvider, so the factory stores
    // only Dagger's Provider type.
    return new FavoriteTeamsPersonalCustomListRepository_Factory(Providers.asDaggerProvider(customListRepositoryProvider),Providers.asDaggerProvider(accountRepositoryProvider),Providers.asDaggerProvider(gsonProvider),Providers.asDaggerProvider(applicationProvider));
  }

  public static FavoriteTeamsPersonalCustomListRepository_Factory create(
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FavoriteTeamsPersonalCustomListRepository_Factory(customListRepositoryProvider, accountRepositoryProvider, gsonProvider, applicationProvider);
  }

  // Takes already-built dependencies and calls the constructor directly. The parameter order here
  // is the order get() relies on when it passes provider results.
  public static FavoriteTeamsPersonalCustomListRepository newInstance(
      CustomListRepository customListRepository, AccountRepository accountRepository, Gson gson,
      Application application) {
    return new FavoriteTeamsPersonalCustomListRepository(customListRepository, accountRepository, gson, application);
  }
}
