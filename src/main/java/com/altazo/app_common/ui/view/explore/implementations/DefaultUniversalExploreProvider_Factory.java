/*
 * Creates DefaultUniversalExploreProvider objects for Dagger, each built around an
 * ApplicationRepository taken from the stored provider. get() fetches the repository on every call
 * and passes it to the static newInstance, which calls the constructor. The create overloads
 * accept either a javax.inject provider, which is adapted through Providers.asDaggerProvider, or a
 * Dagger provider, which is stored unchanged.
 */
package com.altazo.app_common.ui.view.explore.implementations;

import com.altazo.app_common.repository.application.ApplicationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DefaultUniversalExploreProvider_Factory implements Factory<DefaultUniversalExploreProvider> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public DefaultUniversalExploreProvider_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public DefaultUniversalExploreProvider get() {
    // A new explore provider on every call; whether the repository is shared depends on how its
    // provider is scoped.
    return newInstance(applicationRepositoryProvider.get());
  }

  public static DefaultUniversalExploreProvider_Factory create(
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new DefaultUniversalExploreProvider_Factory(Providers.asDaggerProvider(applicationRepositoryProvider));
  }

  /**
   * Chosen over the javax overload whenever the argument is already a Dagger Provider, so no extra
   * adapter is added.
   */
  public static DefaultUniversalExploreProvider_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new DefaultUniversalExploreProvider_Factory(applicationRepositoryProvider);
  }

  public static DefaultUniversalExploreProvider newInstance(
      ApplicationRepository applicationRepository) {
    return new DefaultUniversalExploreProvider(applicationRepository);
  }
}
