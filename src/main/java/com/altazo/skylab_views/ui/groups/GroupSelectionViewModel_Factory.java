/*
 * Builds GroupSelectionViewModel instances from six injected dependencies, including a Gson
 * instance and an IViewModelSetGetResults helper. The constructor stores providers only. get
 * resolves each provider and passes the values to newInstance, which is the only call to the view
 * model's constructor. The create overloads accept either javax.inject providers, which they wrap
 * first, or dagger.internal providers, which they use as given.
 */
package com.altazo.skylab_views.ui.groups;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GroupSelectionViewModel_Factory implements Factory<GroupSelectionViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This ContentRepository comes from the app_common content package, not the white_label package
   * that GroupManagementViewModel_Factory uses.
   */
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<IViewModelSetGetResults> getSetResultsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * No provider is invoked here, so creating the factory is cheap and does not depend on whether
   * the dependencies are available.
   */
  public GroupSelectionViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider, Provider<Gson> gsonProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<IViewModelSetGetResults> getSetResultsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.gsonProvider = gsonProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.getSetResultsProvider = getSetResultsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolves all six providers in parameter order on every call and returns a new view model. An
   * exception from any provider stops construction.
   */
  @Override
  public GroupSelectionViewModel get() {
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), gsonProvider.get(), contentRepositoryProvider.get(), getSetResultsProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, keeping the argument order,
   * before building the factory.
   */
  public static GroupSelectionViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<IViewModelSetGetResults> getSetResultsProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GroupSelectionViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(getSetResultsProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Takes dagger.internal providers and stores them as given.
   */
  public static GroupSelectionViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider, Provider<Gson> gsonProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<IViewModelSetGetResults> getSetResultsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GroupSelectionViewModel_Factory(loggedInUserProvider, stringResourceProvider, gsonProvider, contentRepositoryProvider, getSetResultsProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model directly from resolved values. A new dependency must be added here
   * and also threaded through the fields, the constructor, get and both create overloads.
   */
  public static GroupSelectionViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, Gson gson,
      ContentRepository contentRepository, IViewModelSetGetResults getSetResults,
      SavedStateHandle savedStateHandle) {
    return new GroupSelectionViewModel(loggedInUserProvider, stringResourceProvider, gson, contentRepository, getSetResults, savedStateHandle);
  }
}
