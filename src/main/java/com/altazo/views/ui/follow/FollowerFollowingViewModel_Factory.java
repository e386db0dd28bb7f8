/*
 * Builds FollowerFollowingViewModel instances for Dagger. It holds one provider for each
 * constructor dependency and asks them for values only when a view model is built. Each get() call
 * reads the four providers in turn and passes the results to newInstance, which calls the
 * constructor. The two create overloads produce the same kind of factory, so callers holding
 * either provider type can build one.
 */
package com.altazo.views.ui.follow;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FollowerFollowingViewModel_Factory implements Factory<FollowerFollowingViewModel> {
  /**
   * Providers are stored rather than values, so each dependency is looked up on every get() call
   * instead of once when the factory is constructed.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FollowerFollowingViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // This only stores references and queries no provider, so building the factory does not
    // resolve any dependency.
    this.userRepositoryProvider = userRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FollowerFollowingViewModel get() {
    // Every call constructs a new view model, and the arguments are read in the constructor's
    // parameter order; the first provider that throws stops the build before the constructor runs.
    return newInstance(userRepositoryProvider.get(), connectionRepositoryProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get());
  }

  public static FollowerFollowingViewModel_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the fields hold
    // the same dagger type that the other overload stores directly.
    return new FollowerFollowingViewModel_Factory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static FollowerFollowingViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FollowerFollowingViewModel_Factory(userRepositoryProvider, connectionRepositoryProvider, loggedInUserProvider, savedStateHandleProvider);
  }

  /**
   * This is a static path that skips providers, letting code that already holds the four values
   * build the view model directly.
   */
  public static FollowerFollowingViewModel newInstance(UserRepository userRepository,
      ConnectionRepository connectionRepository, ILoggedInUserProvider loggedInUserProvider,
      SavedStateHandle savedStateHandle) {
    return new FollowerFollowingViewModel(userRepository, connectionRepository, loggedInUserProvider, savedStateHandle);
  }
}
