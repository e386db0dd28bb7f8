/*
 * Builds TournamentManagementViewModel objects. The constructor stores seven providers, and get()
 * resolves each one per call and hands the values to newInstance, which calls the view model
 * constructor in the same order. The create overloads accept javax.inject or Dagger providers and
 * wrap the former with Providers.asDaggerProvider. Because a SavedStateHandle is among the inputs,
 * each view model receives whatever handle that provider returns when get() runs.
 */
package com.altazo.skylab_views.ui.tournaments;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.AppCommonRepositories;
import com.altazo.app_common.repository.tournament.TournamentRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * As a Factory, this class lets the graph request a new view model through get() without knowing
 * its seven constructor arguments.
 */
public final class TournamentManagementViewModel_Factory implements Factory<TournamentManagementViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IIdentityTagsProvider> tagsProvider;

  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<TournamentRepository> tournamentRepositoryProvider;

  /**
   * Resolved on each get() call like the other providers. This class keeps no handle between
   * calls.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers, so nothing is resolved at construction time.
   */
  public TournamentManagementViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<TournamentRepository> tournamentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.tagsProvider = tagsProvider;
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.tournamentRepositoryProvider = tournamentRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TournamentManagementViewModel get() {
    // The arguments are evaluated left to right, from loggedInUserProvider to applicationProvider.
    // A failing provider therefore stops construction before the view model constructor is
    // reached, and each successful call returns a new object.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), tagsProvider.get(), appCommonRepositoriesProvider.get(), tournamentRepositoryProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider and keeps argument
   * positions. For example, the sixth argument becomes savedStateHandleProvider.
   */
  public static TournamentManagementViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<IIdentityTagsProvider> tagsProvider,
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<TournamentRepository> tournamentRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new TournamentManagementViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(tagsProvider), Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(tournamentRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * For callers that already hold Dagger providers, which are stored unchanged.
   */
  public static TournamentManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<TournamentRepository> tournamentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new TournamentManagementViewModel_Factory(loggedInUserProvider, stringResourceProvider, tagsProvider, appCommonRepositoriesProvider, tournamentRepositoryProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * Shared construction path used by get(). A change to the view model constructor's parameters
   * needs a matching change here and in get().
   */
  public static TournamentManagementViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, IIdentityTagsProvider tagsProvider,
      AppCommonRepositories appCommonRepositories, TournamentRepository tournamentRepository,
      SavedStateHandle savedStateHandle, Application application) {
    return new TournamentManagementViewModel(loggedInUserProvider, stringResourceProvider, tagsProvider, appCommonRepositories, tournamentRepository, savedStateHandle, application);
  }
}
