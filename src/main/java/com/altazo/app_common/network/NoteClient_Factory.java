package com.altazo.app_common.network;

import android.app.Application;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a NoteClient. Unlike most clients in this package, it takes the Application first and the
 * Altazo second.
 */
public final class NoteClient_Factory implements Factory<NoteClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<Altazo> altazoProvider;

  public NoteClient_Factory(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider) {
    this.applicationProvider = applicationProvider;
    this.altazoProvider = altazoProvider;
  }

  @Override
  public NoteClient get() {
    // Application is fetched before Altazo to match the constructor order, and each call builds a
    // new NoteClient.
    return newInstance(applicationProvider.get(), altazoProvider.get());
  }

  public static NoteClient_Factory create(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider) {
    return new NoteClient_Factory(applicationProvider, altazoProvider);
  }

  public static NoteClient_Factory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Altazo> altazoProvider) {
    return new NoteClient_Factory(Providers.asDaggerProvider(applicationProvider),
        Providers.asDaggerProvider(altazoProvider));
  }

  /**
   * Argument order must stay Application then Altazo to match the NoteClient constructor.
   */
  public static NoteClient newInstance(Application application, Altazo altazo) {
    return new NoteClient(application, altazo);
  }
}
