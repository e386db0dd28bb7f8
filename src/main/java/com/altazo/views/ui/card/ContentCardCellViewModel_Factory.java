/*
 * Builds ContentCardCellViewModel instances for dependency injection from four providers. It
 * covers the repository bundle, the logged-in user, string resources and the Application. get
 * pulls one value from each provider and hands them to newInstance in constructor order. The
 * create overloads accept either javax.inject or Dagger providers, and newInstance builds the view
 * model from values already in hand.
 */
package com.altazo.views.ui.card;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.AppCommonRepositories;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContentCardCellViewModel_Factory implements Factory<ContentCardCellViewModel> {
  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  /**
   * Like the other provider fields, this one is read only when get runs, so the Application is
   * fetched for each new view model.
   */
  private final Provider<Application> applicationProvider;

  public ContentCardCellViewModel_Factory(
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<Application> applicationProvider) {
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call yields a new view model. How long the fetched dependencies live depends on each
   * provider's scope. The order of the provider calls must stay aligned with newInstance's
   * parameters.
   */
  @Override
  public ContentCardCellViewModel get() {
    return newInstance(appCommonRepositoriesProvider.get(), loggedInUserProvider.get(), stringResourceProvider.get(), applicationProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider through Providers.asDaggerProvider before storing it.
   */
  public static ContentCardCellViewModel_Factory create(
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ContentCardCellViewModel_Factory(Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Stores the given Dagger providers unchanged.
   */
  public static ContentCardCellViewModel_Factory create(
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<Application> applicationProvider) {
    return new ContentCardCellViewModel_Factory(appCommonRepositoriesProvider, loggedInUserProvider, stringResourceProvider, applicationProvider);
  }

  /**
   * Forwards its four arguments unchanged, null included, to the view model constructor in the
   * same order.
   */
  public static ContentCardCellViewModel newInstance(AppCommonRepositories appCommonRepositories,
      ILoggedInUserProvider loggedInUserProvider, IStringResourceProvider stringResourceProvider,
      Application application) {
    return new ContentCardCellViewModel(appCommonRepositories, loggedInUserProvider, stringResourceProvider, application);
  }
}
