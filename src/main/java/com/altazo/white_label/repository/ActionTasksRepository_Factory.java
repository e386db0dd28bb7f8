/*
 * Builds ActionTasksRepository instances for Dagger from a single Application provider: get()
 * resolves the Application and hands it to newInstance, which calls the constructor. The two
 * create overloads differ only in whether the provider is first wrapped from its javax.inject
 * form.
 */
package com.altazo.white_label.repository;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActionTasksRepository_Factory implements Factory<ActionTasksRepository> {
  private final Provider<Application> applicationProvider;

  public ActionTasksRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActionTasksRepository get() {
    // The provider is asked again on each call, and newInstance uses new, so every get()
    // constructs a separate repository.
    return newInstance(applicationProvider.get());
  }

  public static ActionTasksRepository_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new ActionTasksRepository_Factory(Providers.asDaggerProvider(applicationProvider));
  }

  public static ActionTasksRepository_Factory create(Provider<Application> applicationProvider) {
    return new ActionTasksRepository_Factory(applicationProvider);
  }

  public static ActionTasksRepository newInstance(Application application) {
    return new ActionTasksRepository(application);
  }
}
