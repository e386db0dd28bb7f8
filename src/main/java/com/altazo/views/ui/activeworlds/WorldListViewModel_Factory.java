/*
 * Supplies WorldListViewModel to Dagger by keeping five providers, including one for a
 * SavedStateHandle, and resolving all of them on each get. The create overloads only build the
 * factory. newInstance is the only call to the view model constructor, so the parameter order
 * there must match it.
 */
package com.altazo.views.ui.activeworlds;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.content.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WorldListViewModel_Factory implements Factory<WorldListViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * The saved state handle is requested on each get call like the other inputs. This factory keeps
   * no handle of its own, so each view model gets whatever the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WorldListViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.applicationProvider = applicationProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WorldListViewModel get() {
    // Arguments resolve left to right: user provider, database helper, application, content
    // repository, then saved state handle. If any get throws, the later providers are not asked
    // and no view model is built.
    return newInstance(loggedInUserProvider.get(), dbHelperProvider.get(), applicationProvider.get(), contentRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static WorldListViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider in the same positional
    // order as the constructor.
    return new WorldListViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static WorldListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WorldListViewModel_Factory(loggedInUserProvider, dbHelperProvider, applicationProvider, contentRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Passes its arguments unchanged to the constructor with no checks, so callers that hold
   * resolved dependencies can use it directly.
   */
  public static WorldListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      DatabaseHelper dbHelper, Application application, ContentRepository contentRepository,
      SavedStateHandle savedStateHandle) {
    return new WorldListViewModel(loggedInUserProvider, dbHelper, application, contentRepository, savedStateHandle);
  }
}
