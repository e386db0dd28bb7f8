/*
 * Builds StoryRequestRetakeViewModel instances for injection from four stored providers, one for
 * each constructor dependency, and resolves all of them each time an instance is requested. Either
 * create overload produces the factory, and the two differ only in whether the providers still
 * need wrapping as Dagger providers. get and outside callers both reach the constructor only
 * through newInstance, which fixes the argument order in one place.
 */
package com.altazo.views.ui.stories.storyrequestretake;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.AppCommonRepositories;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoryRequestRetakeViewModel_Factory implements Factory<StoryRequestRetakeViewModel> {
  // Resolved first in get, ahead of the repositories, saved state and application providers,
  // following Java's left-to-right argument evaluation.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  // Keeps the providers unresolved. Nothing is requested from them until get is called.
  public StoryRequestRetakeViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoryRequestRetakeViewModel get() {
    return newInstance(loggedInUserProvider.get(), appCommonRepositoriesProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  // Adapts javax.inject providers with Providers.asDaggerProvider so that all four fields hold the
  // same Dagger provider type.
  public static StoryRequestRetakeViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new StoryRequestRetakeViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  // Takes Dagger providers directly and passes them to the constructor unchanged.
  public static StoryRequestRetakeViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new StoryRequestRetakeViewModel_Factory(loggedInUserProvider, appCommonRepositoriesProvider, savedStateHandleProvider, applicationProvider);
  }

  // Calls the view model constructor with dependencies that are already resolved and uses no
  // providers. get delegates here after resolving its four providers.
  public static StoryRequestRetakeViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AppCommonRepositories appCommonRepositories, SavedStateHandle savedStateHandle,
      Application application) {
    return new StoryRequestRetakeViewModel(loggedInUserProvider, appCommonRepositories, savedStateHandle, application);
  }
}
