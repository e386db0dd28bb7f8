/*
 * Builds FullScreenMediaViewModel instances for dependency injection by keeping one provider for
 * each constructor dependency and resolving all five whenever an instance is requested. A caller
 * gets the factory from either create overload and then calls get(). get() fetches a chat
 * repository, a database helper, the logged-in user provider, the Application and a
 * SavedStateHandle, and hands them to newInstance. newInstance can also be called directly when
 * the dependencies are already resolved.
 */
package com.altazo.views.ui.media;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.chat.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FullScreenMediaViewModel_Factory implements Factory<FullScreenMediaViewModel> {
  /**
   * The providers are stored instead of their values, so no dependency is resolved when the
   * factory is built; the only resolution happens inside get().
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FullScreenMediaViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FullScreenMediaViewModel get() {
    // Calls each provider's get() from left to right in Java argument order, then constructs a
    // fresh view model. Nothing is cached here, so two calls yield two separate view model
    // instances.
    return newInstance(chatRepositoryProvider.get(), dbHelperProvider.get(), loggedInUserProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Takes javax.inject providers and wraps each one with Providers.asDaggerProvider, because the
   * constructor accepts only dagger.internal.Provider.
   */
  public static FullScreenMediaViewModel_Factory create(
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FullScreenMediaViewModel_Factory(Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Takes providers that already have the dagger type, so they are stored exactly as passed, with
   * no wrapping.
   */
  public static FullScreenMediaViewModel_Factory create(
      Provider<ChatRepository> chatRepositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FullScreenMediaViewModel_Factory(chatRepositoryProvider, dbHelperProvider, loggedInUserProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * get() goes through this method, so a change to the view model's constructor needs edits only
   * here, in the fields and in the two create overloads.
   */
  public static FullScreenMediaViewModel newInstance(ChatRepository chatRepository,
      DatabaseHelper dbHelper, ILoggedInUserProvider loggedInUserProvider, Application application,
      SavedStateHandle savedStateHandle) {
    return new FullScreenMediaViewModel(chatRepository, dbHelper, loggedInUserProvider, application, savedStateHandle);
  }
}
