/*
 * Produces MembersListViewModel instances for injection. It holds providers for the user,
 * connection and content repositories, the logged-in user provider and a SavedStateHandle. Both
 * create overloads end in the same constructor, which stores the providers without resolving them.
 * Each get() call resolves all five and passes them to newInstance, which calls the view model
 * constructor with them in the same order.
 */
package com.altazo.views.ui.members;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MembersListViewModel_Factory implements Factory<MembersListViewModel> {
  /**
   * Each field is read only inside get(), so a dependency is fetched once per view model built and
   * never at factory construction.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MembersListViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MembersListViewModel get() {
    // The providers are resolved in declaration order, and every call creates a new
    // MembersListViewModel. Any sharing of repository instances between view models depends on
    // what the providers themselves return.
    return newInstance(userRepositoryProvider.get(), connectionRepositoryProvider.get(), contentRepositoryProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each provider is adapted with Providers.asDaggerProvider
   * before it is stored, so the fields always hold the dagger.internal.Provider type.
   */
  public static MembersListViewModel_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MembersListViewModel_Factory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Overload for callers that already hold dagger providers. It skips the adapter step and passes
   * them straight to the constructor.
   */
  public static MembersListViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MembersListViewModel_Factory(userRepositoryProvider, connectionRepositoryProvider, contentRepositoryProvider, loggedInUserProvider, savedStateHandleProvider);
  }

  /**
   * Use this when the dependencies are already resolved. It performs no lookup and simply forwards
   * the five arguments to the MembersListViewModel constructor.
   */
  public static MembersListViewModel newInstance(UserRepository userRepository,
      ConnectionRepository connectionRepository, ContentRepository contentRepository,
      ILoggedInUserProvider loggedInUserProvider, SavedStateHandle savedStateHandle) {
    return new MembersListViewModel(userRepository, connectionRepository, contentRepository, loggedInUserProvider, savedStateHandle);
  }
}
