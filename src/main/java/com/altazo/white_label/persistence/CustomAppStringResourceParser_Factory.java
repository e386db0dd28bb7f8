/*
 * Produces CustomAppStringResourceParser instances whose sole dependency is the Application. get()
 * resolves the Application provider each time and passes the result to newInstance, which calls
 * the parser's constructor. No instance is cached here, so every get() yields a new parser.
 */
package com.altazo.white_label.persistence;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomAppStringResourceParser_Factory implements Factory<CustomAppStringResourceParser> {
  private final Provider<Application> applicationProvider;

  public CustomAppStringResourceParser_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CustomAppStringResourceParser get() {
    return newInstance(applicationProvider.get());
  }

  public static CustomAppStringResourceParser_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    // Wraps the javax.inject provider so the stored field has the dagger.internal.Provider type.
    return new CustomAppStringResourceParser_Factory(Providers.asDaggerProvider(applicationProvider));
  }

  public static CustomAppStringResourceParser_Factory create(
      Provider<Application> applicationProvider) {
    return new CustomAppStringResourceParser_Factory(applicationProvider);
  }

  public static CustomAppStringResourceParser newInstance(Application application) {
    return new CustomAppStringResourceParser(application);
  }
}
