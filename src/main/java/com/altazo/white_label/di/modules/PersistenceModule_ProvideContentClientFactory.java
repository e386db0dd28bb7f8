/*
 * Supplies a ContentClient by delegating to a PersistenceModule instance and handing it an
 * Application and an Altazo taken from two providers. get() resolves both providers and passes
 * them, with the module, to the static provideContentClient. That method calls the module method
 * and rejects a null result.
 */
package com.altazo.white_label.di.modules;

import android.app.Application;

import com.altazo.sdk.Altazo;
import com.altazo.white_label.network.ContentClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PersistenceModule_ProvideContentClientFactory implements Factory<ContentClient> {
  private final PersistenceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Altazo> altazoProvider;

  public PersistenceModule_ProvideContentClientFactory(PersistenceModule module,
      Provider<Application> applicationProvider, Provider<Altazo> altazoProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.altazoProvider = altazoProvider;
  }

  @Override
  public ContentClient get() {
    // Providers are resolved on every call, so each get() may receive fresh Application and Altazo
    // instances if those bindings are unscoped.
    return provideContentClient(module, applicationProvider.get(), altazoProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so the
   * constructor only sees the dagger.internal.Provider type; the module itself is stored as given.
   */
  public static PersistenceModule_ProvideContentClientFactory create(PersistenceModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideContentClientFactory(module, Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(altazoProvider));
  }

  public static PersistenceModule_ProvideContentClientFactory create(PersistenceModule module,
      Provider<Application> applicationProvider, Provider<Altazo> altazoProvider) {
    return new PersistenceModule_ProvideContentClientFactory(module, applicationProvider, altazoProvider);
  }

  /**
   * Static so callers holding the arguments directly can skip the factory;
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null
   * instead of passing it on.
   */
  public static ContentClient provideContentClient(PersistenceModule instance,
      Application application, Altazo altazo) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentClient(application, altazo));
  }
}
