/*
 * Builds PollsManagementViewModel instances for Dagger from five stored providers. The constructor
 * records them. get() resolves each provider in order and passes the values to newInstance, which
 * calls the view model constructor. The javax.inject create overload wraps its providers with
 * Providers.asDaggerProvider, and the other uses them unchanged. No instance is kept, so every
 * get() returns a new view model.
 */
package com.altazo.skylab_views.ui.polls;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.tournament.TournamentRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PollsManagementViewModel_Factory implements Factory<PollsManagementViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<TournamentRepository> tournamentRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without checks, so a null one fails only later, inside get().
   */
  public PollsManagementViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<TournamentRepository> tournamentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.tournamentRepositoryProvider = tournamentRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Arguments are evaluated left to right, so loggedInUserProvider is called first and
   * applicationProvider last. If the third provider throws, the first two have already run and no
   * view model exists. Four calls to get() make twenty provider lookups and return four view
   * models.
   */
  @Override
  public PollsManagementViewModel get() {
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), tournamentRepositoryProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, preserving the order, before
   * construction.
   */
  public static PollsManagementViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<TournamentRepository> tournamentRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new PollsManagementViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(tournamentRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Hands Dagger providers to the constructor as they are.
   */
  public static PollsManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<TournamentRepository> tournamentRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> applicationProvider) {
    return new PollsManagementViewModel_Factory(loggedInUserProvider, stringResourceProvider, tournamentRepositoryProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * The parameter order mirrors PollsManagementViewModel's constructor. Changing that constructor
   * requires updating this method, the fields and both create overloads together.
   */
  public static PollsManagementViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider,
      TournamentRepository tournamentRepository, SavedStateHandle savedStateHandle,
      Application application) {
    return new PollsManagementViewModel(loggedInUserProvider, stringResourceProvider, tournamentRepository, savedStateHandle, application);
  }
}
