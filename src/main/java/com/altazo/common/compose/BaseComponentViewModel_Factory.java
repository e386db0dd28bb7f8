/*
 * Builds BaseComponentViewModel objects for Dagger from a provider of the Android Application.
 * get() fetches the Application on every call and passes it to newInstance, which calls the
 * constructor. create adapts a javax.inject provider or stores a Dagger provider as it is.
 */
package com.altazo.common.compose;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BaseComponentViewModel_Factory implements Factory<BaseComponentViewModel> {
  private final Provider<Application> applicationProvider;

  public BaseComponentViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BaseComponentViewModel get() {
    // Each call builds a fresh ViewModel around the Application the provider returns.
    return newInstance(applicationProvider.get());
  }

  public static BaseComponentViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new BaseComponentViewModel_Factory(Providers.asDaggerProvider(applicationProvider));
  }

  public static BaseComponentViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new BaseComponentViewModel_Factory(applicationProvider);
  }

  public static BaseComponentViewModel newInstance(Application application) {
    return new BaseComponentViewModel(application);
  }
}
