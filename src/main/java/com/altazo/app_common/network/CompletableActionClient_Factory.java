/*
 * Turns two deferred dependencies, a Altazo and the Application, into a CompletableActionClient on
 * demand. Both create overloads lead to the same constructor, and the javax.inject one first wraps
 * its arguments with Providers.asDaggerProvider. get() resolves both values and hands them to
 * newInstance, the single place where the client's constructor runs.
 */
package com.altazo.app_common.network;

import android.app.Application;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a CompletableActionClient from a Altazo and an Application. Both come from providers that
 * are asked only when get() runs, not when the factory is built.
 */
public final class CompletableActionClient_Factory implements Factory<CompletableActionClient> {
  private final Provider<Altazo> altazoProvider;

  private final Provider<Application> applicationProvider;

  public CompletableActionClient_Factory(Provider<Altazo> altazoProvider,
      Provider<Application> applicationProvider) {
    this.altazoProvider = altazoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CompletableActionClient get() {
    // Java evaluates arguments left to right, so altazoProvider is asked first. If it throws,
    // applicationProvider is never asked and no client is built.
    return newInstance(altazoProvider.get(), applicationProvider.get());
  }

  public static CompletableActionClient_Factory create(Provider<Altazo> altazoProvider,
      Provider<Application> applicationProvider) {
    return new CompletableActionClient_Factory(altazoProvider, applicationProvider);
  }

  public static CompletableActionClient_Factory create(
      javax.inject.Provider<Altazo> altazoProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new CompletableActionClient_Factory(Providers.asDaggerProvider(altazoProvider),
        Providers.asDaggerProvider(applicationProvider));
  }

  public static CompletableActionClient newInstance(Altazo altazo, Application application) {
    return new CompletableActionClient(altazo, application);
  }
}
