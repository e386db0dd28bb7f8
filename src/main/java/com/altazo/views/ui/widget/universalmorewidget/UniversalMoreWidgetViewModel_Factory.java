/*
 * Builds UniversalMoreWidgetViewModel for the Dagger graph from a single Application provider.
 * Each get call resolves the provider and passes the result to newInstance, which runs the
 * constructor and returns a new view model.
 */
package com.altazo.views.ui.widget.universalmorewidget;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UniversalMoreWidgetViewModel_Factory implements Factory<UniversalMoreWidgetViewModel> {
  private final Provider<Application> applicationProvider;

  public UniversalMoreWidgetViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UniversalMoreWidgetViewModel get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider so it fits the stored Dagger
   * Provider type.
   */
  public static UniversalMoreWidgetViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new UniversalMoreWidgetViewModel_Factory(Providers.asDaggerProvider(applicationProvider));
  }

  public static UniversalMoreWidgetViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new UniversalMoreWidgetViewModel_Factory(applicationProvider);
  }

  /**
   * Can be called directly when an Application is already at hand.
   */
  public static UniversalMoreWidgetViewModel newInstance(Application application) {
    return new UniversalMoreWidgetViewModel(application);
  }
}
