/*
 * Supplies AdCarouselViewModel instances to Dagger from an injected Application. get() resolves
 * the Application on each call and hands it to newInstance, which runs the constructor. The two
 * create overloads differ only in whether the provider must first be adapted from javax.inject.
 */
package com.altazo.common.compose.ui.ads.carousel;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdCarouselViewModel_Factory implements Factory<AdCarouselViewModel> {
  private final Provider<Application> applicationProvider;

  public AdCarouselViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdCarouselViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static AdCarouselViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new AdCarouselViewModel_Factory(Providers.asDaggerProvider(applicationProvider));
  }

  public static AdCarouselViewModel_Factory create(Provider<Application> applicationProvider) {
    return new AdCarouselViewModel_Factory(applicationProvider);
  }

  /**
   * Builds the view model straight from an Application, without going through the stored provider.
   */
  public static AdCarouselViewModel newInstance(Application application) {
    return new AdCarouselViewModel(application);
  }
}
