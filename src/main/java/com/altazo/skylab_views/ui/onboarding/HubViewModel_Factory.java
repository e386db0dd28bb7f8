/*
 * Creates HubViewModel objects for Dagger from five providers. The constructor stores them, and
 * each get() takes one value from each provider and passes them to newInstance. Nothing is cached,
 * so repeated get() calls re-query every provider and return distinct view models.
 */
package com.altazo.skylab_views.ui.onboarding;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HubViewModel_Factory implements Factory<HubViewModel> {
  /**
   * These are providers rather than values. Whether repeated view models share a repository or
   * database helper depends on each provider's scoping.
   */
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public HubViewModel_Factory(Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HubViewModel get() {
    // Arguments are evaluated left to right, so if a provider throws, the providers after it are
    // not called and no view model is returned.
    return newInstance(applicationRepositoryProvider.get(), whiteLabelRepositoryProvider.get(), dbHelperProvider.get(), loggedInUserProvider.get(), applicationProvider.get());
  }

  /**
   * Wraps each of the five javax.inject providers with Providers.asDaggerProvider so they match
   * the field types.
   */
  public static HubViewModel_Factory create(
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new HubViewModel_Factory(Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Passes the five dagger providers through unchanged.
   */
  public static HubViewModel_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider) {
    return new HubViewModel_Factory(applicationRepositoryProvider, whiteLabelRepositoryProvider, dbHelperProvider, loggedInUserProvider, applicationProvider);
  }

  /**
   * Constructs HubViewModel from ready values. Argument order must match its constructor, because
   * the values are forwarded positionally.
   */
  public static HubViewModel newInstance(ApplicationRepository applicationRepository,
      WhiteLabelRepository whiteLabelRepository, DatabaseHelper dbHelper,
      ILoggedInUserProvider loggedInUserProvider, Application application) {
    return new HubViewModel(applicationRepository, whiteLabelRepository, dbHelper, loggedInUserProvider, application);
  }
}
