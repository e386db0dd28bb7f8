/*
 * Builds TeamContentDetailViewModel instances from three stored providers: the personal custom
 * list repository, the logged-in user provider and the Application. The providers are saved in the
 * constructor and only read in get, which passes one value from each to newInstance in the same
 * order as the constructor. Either create overload produces a factory; the javax.inject form wraps
 * its arguments with Providers.asDaggerProvider first.
 */
package com.altazo.views.ui.content_detail.viewmodel;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.custom_list.personal.IPersonalCustomListRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamContentDetailViewModel_Factory implements Factory<TeamContentDetailViewModel> {
  private final Provider<IPersonalCustomListRepository> personalCustomListRepositoryProvider;

  // This field holds a provider of an ILoggedInUserProvider, which is itself a provider type, so
  // get resolves one level and passes the inner provider on unchanged.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  public TeamContentDetailViewModel_Factory(
      Provider<IPersonalCustomListRepository> personalCustomListRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider, Provider<Application> applicationProvider) {
    this.personalCustomListRepositoryProvider = personalCustomListRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TeamContentDetailViewModel get() {
    // Arguments are fetched left to right: repository, then user provider, then Application. A
    // provider that throws stops the build before the later providers are read.
    return newInstance(personalCustomListRepositoryProvider.get(), loggedInUserProvider.get(), applicationProvider.get());
  }

  public static TeamContentDetailViewModel_Factory create(
      javax.inject.Provider<IPersonalCustomListRepository> personalCustomListRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Wrapping keeps the argument order of the constructor, so each position still matches its
    // field.
    return new TeamContentDetailViewModel_Factory(Providers.asDaggerProvider(personalCustomListRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static TeamContentDetailViewModel_Factory create(
      Provider<IPersonalCustomListRepository> personalCustomListRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider, Provider<Application> applicationProvider) {
    return new TeamContentDetailViewModel_Factory(personalCustomListRepositoryProvider, loggedInUserProvider, applicationProvider);
  }

  public static TeamContentDetailViewModel newInstance(
      IPersonalCustomListRepository personalCustomListRepository,
      ILoggedInUserProvider loggedInUserProvider, Application application) {
    // This method is static, so dependencies already in hand can be passed straight to the view
    // model constructor without any providers.
    return new TeamContentDetailViewModel(personalCustomListRepository, loggedInUserProvider, application);
  }
}
