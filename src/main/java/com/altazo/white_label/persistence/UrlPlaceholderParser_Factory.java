/*
 * Produces UrlPlaceholderParser instances from a logged-in-user provider and the Application.
 * get() resolves the user provider before the Application, matching the constructor's parameter
 * order. newInstance then passes both straight to the constructor without checks, and each get()
 * call builds a new parser.
 */
package com.altazo.white_label.persistence;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UrlPlaceholderParser_Factory implements Factory<UrlPlaceholderParser> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  public UrlPlaceholderParser_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UrlPlaceholderParser get() {
    // The parser receives the ILoggedInUserProvider object rather than a resolved user, so this
    // factory does no user lookup of its own.
    return newInstance(loggedInUserProvider.get(), applicationProvider.get());
  }

  public static UrlPlaceholderParser_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Both javax.inject providers are wrapped before storage.
    return new UrlPlaceholderParser_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static UrlPlaceholderParser_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider, Provider<Application> applicationProvider) {
    return new UrlPlaceholderParser_Factory(loggedInUserProvider, applicationProvider);
  }

  public static UrlPlaceholderParser newInstance(ILoggedInUserProvider loggedInUserProvider,
      Application application) {
    return new UrlPlaceholderParser(loggedInUserProvider, application);
  }
}
