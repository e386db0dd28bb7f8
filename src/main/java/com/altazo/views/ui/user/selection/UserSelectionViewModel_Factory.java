/*
 * Builds UserSelectionViewModel instances by holding one provider per constructor dependency and,
 * on each get(), resolving all eight and handing them to the view model constructor. The two
 * create overloads build the factory: one adapts javax.inject providers through
 * Providers.asDaggerProvider, the other takes Dagger providers unchanged. newInstance is the
 * single construction step that get() funnels through, and it can also be called directly when the
 * dependencies are already resolved.
 */
package com.altazo.views.ui.user.selection;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.paging.user.UserRemoteMediator;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.user.UserRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Its only state is the eight final provider fields, set once in the constructor, so one factory
 * can serve any number of get() calls.
 */
public final class UserSelectionViewModel_Factory implements Factory<UserSelectionViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<UserRemoteMediator> userRemoteMediatorProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IViewModelSetGetResults> getSetResultsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public UserSelectionViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<UserRemoteMediator> userRemoteMediatorProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Gson> gsonProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IViewModelSetGetResults> getSetResultsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // The constructor stores the providers without calling them, so no dependency is resolved
    // until get() runs.
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.userRemoteMediatorProvider = userRemoteMediatorProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.gsonProvider = gsonProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getSetResultsProvider = getSetResultsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UserSelectionViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in this order,
    // loggedInUserProvider first, and one that throws stops the chain before any view model
    // exists. Each call constructs a new view model, while whether each dependency is new or
    // shared depends on how its provider is bound.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), userRemoteMediatorProvider.get(), dbHelperProvider.get(), gsonProvider.get(), userRepositoryProvider.get(), getSetResultsProvider.get(), savedStateHandleProvider.get());
  }

  public static UserSelectionViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<UserRemoteMediator> userRemoteMediatorProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<IViewModelSetGetResults> getSetResultsProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so the constructor's
    // dagger.internal.Provider parameters can accept it; the argument order must stay aligned with
    // the constructor's parameter order.
    return new UserSelectionViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(userRemoteMediatorProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(getSetResultsProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static UserSelectionViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<UserRemoteMediator> userRemoteMediatorProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Gson> gsonProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IViewModelSetGetResults> getSetResultsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Takes Dagger providers and passes them straight through, with no adapting step.
    return new UserSelectionViewModel_Factory(loggedInUserProvider, stringResourceProvider, userRemoteMediatorProvider, dbHelperProvider, gsonProvider, userRepositoryProvider, getSetResultsProvider, savedStateHandleProvider);
  }

  public static UserSelectionViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, UserRemoteMediator userRemoteMediator,
      DatabaseHelper dbHelper, Gson gson, UserRepository userRepository,
      IViewModelSetGetResults getSetResults, SavedStateHandle savedStateHandle) {
    // Static, so a caller holding already-resolved dependencies can build the view model without a
    // factory instance; arguments are forwarded in the constructor's parameter order.
    return new UserSelectionViewModel(loggedInUserProvider, stringResourceProvider, userRemoteMediator, dbHelper, gson, userRepository, getSetResults, savedStateHandle);
  }
}
