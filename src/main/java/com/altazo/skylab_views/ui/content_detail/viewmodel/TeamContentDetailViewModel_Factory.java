/*
 * Builds TeamContentDetailViewModel instances for Dagger from a personal custom list repository,
 * the logged-in user provider and the Application. The constructor only stores providers, and
 * nothing is resolved until get() runs. get() asks each provider for a value and hands the values
 * to newInstance in the order the view model's constructor expects. The create overloads wire up
 * the factory, and newInstance builds the view model from instances the caller already holds.
 */
package com.altazo.skylab_views.ui.content_detail.viewmodel;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.custom_list.personal.IPersonalCustomListRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TeamContentDetailViewModel_Factory implements Factory<TeamContentDetailViewModel> {
  private final Provider<IPersonalCustomListRepository> personalCustomListRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them, so creating the factory does not build any
   * dependency.
   */
  public TeamContentDetailViewModel_Factory(
      Provider<IPersonalCustomListRepository> personalCustomListRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider) {
    this.personalCustomListRepositoryProvider = personalCustomListRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TeamContentDetailViewModel get() {
    // Resolves every provider on each call, so each get() returns a new view model; whether the
    // dependencies inside it are shared depends on how each provider is scoped.
    return newInstance(personalCustomListRepositoryProvider.get(), loggedInUserProvider.get(), applicationProvider.get());
  }

  public static TeamContentDetailViewModel_Factory create(
      javax.inject.Provider<IPersonalCustomListRepository> personalCustomListRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the stored fields are
    // all Dagger providers.
    return new TeamContentDetailViewModel_Factory(Providers.asDaggerProvider(personalCustomListRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static TeamContentDetailViewModel_Factory create(
      Provider<IPersonalCustomListRepository> personalCustomListRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider) {
    return new TeamContentDetailViewModel_Factory(personalCustomListRepositoryProvider, loggedInUserProvider, applicationProvider);
  }

  public static TeamContentDetailViewModel newInstance(
      IPersonalCustomListRepository personalCustomListRepository,
      ILoggedInUserProvider loggedInUserProvider, Application application) {
    return new TeamContentDetailViewModel(personalCustomListRepository, loggedInUserProvider, application);
  }
}
