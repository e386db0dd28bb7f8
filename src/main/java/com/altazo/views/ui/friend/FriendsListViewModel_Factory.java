/*
 * Builds FriendsListViewModel instances for Dagger from five providers, one for each constructor
 * dependency, including the Android Application. Each get() call reads a value from every provider
 * in constructor order and hands them to newInstance, which runs the constructor. Either create
 * overload gives a factory with identical dagger-typed fields, so code holding javax providers or
 * dagger providers can build one.
 */
package com.altazo.views.ui.friend;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FriendsListViewModel_Factory implements Factory<FriendsListViewModel> {
  /**
   * Holding providers defers every lookup to get(), so no dependency is fetched while the factory
   * is being set up.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  /**
   * get() on this field returns the ILoggedInUserProvider object itself, not a user, so the view
   * model receives the provider.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FriendsListViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // This only stores references and no provider is queried, so construction cannot fail because
    // of a dependency.
    this.userRepositoryProvider = userRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FriendsListViewModel get() {
    // Each call yields a new view model, and the providers are read left to right in constructor
    // order; if any of them throws, the constructor is never reached.
    return newInstance(userRepositoryProvider.get(), connectionRepositoryProvider.get(), loggedInUserProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static FriendsListViewModel_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Every javax.inject provider is adapted with Providers.asDaggerProvider, so this factory
    // matches one built by the dagger-typed overload.
    return new FriendsListViewModel_Factory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static FriendsListViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Dagger providers already have the field type, so they are stored unchanged.
    return new FriendsListViewModel_Factory(userRepositoryProvider, connectionRepositoryProvider, loggedInUserProvider, applicationProvider, savedStateHandleProvider);
  }

  public static FriendsListViewModel newInstance(UserRepository userRepository,
      ConnectionRepository connectionRepository, ILoggedInUserProvider loggedInUserProvider,
      Application application, SavedStateHandle savedStateHandle) {
    // Callers that already hold concrete values can skip providers here; the five arguments reach
    // the constructor in the same positions.
    return new FriendsListViewModel(userRepository, connectionRepository, loggedInUserProvider, application, savedStateHandle);
  }
}
