/*
 * Creates ApplicationSortOrderFilterViewModel objects from one Application provider. Each get()
 * fetches the application again and passes it to newInstance, so every call returns a new view
 * model.
 */
package com.altazo.skylab_views.ui.onboarding;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationSortOrderFilterViewModel_Factory implements Factory<ApplicationSortOrderFilterViewModel> {
  private final Provider<Application> applicationProvider;

  public ApplicationSortOrderFilterViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplicationSortOrderFilterViewModel get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static ApplicationSortOrderFilterViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new ApplicationSortOrderFilterViewModel_Factory(Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Takes a dagger provider and stores it unchanged.
   */
  public static ApplicationSortOrderFilterViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new ApplicationSortOrderFilterViewModel_Factory(applicationProvider);
  }

  /**
   * Builds the view model directly from an Application the caller already holds.
   */
  public static ApplicationSortOrderFilterViewModel newInstance(Application application) {
    return new ApplicationSortOrderFilterViewModel(application);
  }
}
