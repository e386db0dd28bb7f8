/*
 * Supplies EnvironmentRepository instances to Dagger from an injected Application. Either create
 * overload yields the factory. Each get() asks the provider for the Application and passes it to
 * newInstance, which calls the constructor, so this factory caches nothing.
 */
package com.altazo.common.compose.repository.environment;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EnvironmentRepository_Factory implements Factory<EnvironmentRepository> {
  private final Provider<Application> applicationProvider;

  public EnvironmentRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EnvironmentRepository get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so the field always holds
   * Dagger's Provider type.
   */
  public static EnvironmentRepository_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new EnvironmentRepository_Factory(Providers.asDaggerProvider(applicationProvider));
  }

  public static EnvironmentRepository_Factory create(Provider<Application> applicationProvider) {
    return new EnvironmentRepository_Factory(applicationProvider);
  }

  public static EnvironmentRepository newInstance(Application application) {
    return new EnvironmentRepository(application);
  }
}
