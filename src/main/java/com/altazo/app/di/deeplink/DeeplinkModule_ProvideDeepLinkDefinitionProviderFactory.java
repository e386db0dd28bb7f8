/*
 * Supplies an IDeepLinkDefinitionProvider by calling provideDeepLinkDefinitionProvider on a stored
 * DeeplinkModule, passing it the Application resolved from a provider. The module is held
 * directly, while the Application stays behind a provider and is fetched only when get runs. The
 * two create overloads accept either javax.inject or Dagger providers.
 */
package com.altazo.app.di.deeplink;

import android.app.Application;

import com.altazo.views.utility.deeplink.IDeepLinkDefinitionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeeplinkModule_ProvideDeepLinkDefinitionProviderFactory implements Factory<IDeepLinkDefinitionProvider> {
  private final DeeplinkModule module;

  private final Provider<Application> applicationProvider;

  public DeeplinkModule_ProvideDeepLinkDefinitionProviderFactory(DeeplinkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IDeepLinkDefinitionProvider get() {
    return provideDeepLinkDefinitionProvider(module, applicationProvider.get());
  }

  public static DeeplinkModule_ProvideDeepLinkDefinitionProviderFactory create(
      DeeplinkModule module, javax.inject.Provider<Application> applicationProvider) {
    // Adapts the javax.inject provider with Providers.asDaggerProvider; the module itself is
    // passed through unchanged.
    return new DeeplinkModule_ProvideDeepLinkDefinitionProviderFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static DeeplinkModule_ProvideDeepLinkDefinitionProviderFactory create(
      DeeplinkModule module, Provider<Application> applicationProvider) {
    return new DeeplinkModule_ProvideDeepLinkDefinitionProviderFactory(module, applicationProvider);
  }

  public static IDeepLinkDefinitionProvider provideDeepLinkDefinitionProvider(
      DeeplinkModule instance, Application application) {
    // A null result from the module is rejected with a NullPointerException instead of being
    // handed on to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkDefinitionProvider(application));
  }
}
