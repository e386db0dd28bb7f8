/*
 * Builds a TopicDetailViewModel for Dagger from seven providers: logged-in user, content provider,
 * shared repositories, DatabaseHelper, Gson, Application and SavedStateHandle. The constructor
 * only stores the providers, and nothing is resolved until get() is called. get() resolves all
 * seven and passes them to newInstance, so each call yields a new view model. The javax.inject
 * overload of create wraps each provider with Providers.asDaggerProvider, while the Dagger
 * overload passes them through unchanged.
 */
package com.altazo.views.ui.topic;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.AppCommonRepositories;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TopicDetailViewModel_Factory implements Factory<TopicDetailViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IContentProvider> contentProvider;

  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  /**
   * Supplies the DatabaseHelper that is handed to the view model alongside the Gson instance
   * below.
   */
  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stored last to mirror its last position in the view model constructor. This differs from the
   * story picker factory, where the state handle comes before the application.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TopicDetailViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.contentProvider = contentProvider;
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TopicDetailViewModel get() {
    // Each provider is asked once per call, left to right. All seven parameter types differ, so an
    // argument order that does not match newInstance fails to compile instead of silently swapping
    // values.
    return newInstance(loggedInUserProvider.get(), contentProvider.get(), appCommonRepositoriesProvider.get(), dbHelperProvider.get(), gsonProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each is wrapped so the fields hold a single Dagger
   * provider type.
   */
  public static TopicDetailViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IContentProvider> contentProvider,
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TopicDetailViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(contentProvider), Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * The Dagger-provider overload stores the given providers without wrapping.
   */
  public static TopicDetailViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TopicDetailViewModel_Factory(loggedInUserProvider, contentProvider, appCommonRepositoriesProvider, dbHelperProvider, gsonProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Static, so a caller with ready values can construct the view model directly, bypassing every
   * provider.
   */
  public static TopicDetailViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IContentProvider contentProvider, AppCommonRepositories appCommonRepositories,
      DatabaseHelper dbHelper, Gson gson, Application application,
      SavedStateHandle savedStateHandle) {
    // Forwards the arguments in the order they arrive, which is the view model constructor's
    // order.
    return new TopicDetailViewModel(loggedInUserProvider, contentProvider, appCommonRepositories, dbHelper, gson, application, savedStateHandle);
  }
}
