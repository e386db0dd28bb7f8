/*
 * Supplies an IFamilyFetcher built by FamilyModule.INSTANCE from the Application. Only the
 * Application provider is stored, because the module is reached through its shared INSTANCE. get
 * resolves the provider and passes the Application to the static provideFamilyFetcher.
 */
package com.altazo.app.di.family;

import android.app.Application;

import com.altazo.app_common.di.IFamilyFetcher;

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
public final class FamilyModule_ProvideFamilyFetcherFactory implements Factory<IFamilyFetcher> {
  private final Provider<Application> contextProvider;

  public FamilyModule_ProvideFamilyFetcherFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IFamilyFetcher get() {
    return provideFamilyFetcher(contextProvider.get());
  }

  public static FamilyModule_ProvideFamilyFetcherFactory create(
      javax.inject.Provider<Application> contextProvider) {
    // Wraps the javax.inject provider so that both create overloads end with a Dagger provider.
    return new FamilyModule_ProvideFamilyFetcherFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static FamilyModule_ProvideFamilyFetcherFactory create(
      Provider<Application> contextProvider) {
    return new FamilyModule_ProvideFamilyFetcherFactory(contextProvider);
  }

  public static IFamilyFetcher provideFamilyFetcher(Application context) {
    // Throws a NullPointerException if the module returns null, so an IFamilyFetcher obtained here
    // is never null.
    return Preconditions.checkNotNullFromProvides(FamilyModule.INSTANCE.provideFamilyFetcher(context));
  }
}
