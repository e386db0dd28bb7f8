/*
 * Fills the three dependency fields of AppCommonApplication from providers. A caller builds the
 * injector through either create overload and then calls injectMembers, which asks each provider
 * for a value and hands it to the matching static setter. One overload takes Dagger's internal
 * Provider type; the other takes javax.inject providers and wraps them with
 * Providers.asDaggerProvider. The static setters can also be used alone with values obtained
 * elsewhere. They write the fields directly, so those fields must stay visible to this package.
 */
package com.altazo.app_common;

import com.altazo.app_common.di.IFamilyFetcher;
import com.altazo.app_common.repository.analytic.AnalyticRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppCommonApplication_MembersInjector implements MembersInjector<AppCommonApplication> {
  // Providers are held rather than values, so every injectMembers call asks them again; whether it
  // gets the same object depends on how each provider was bound.
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AnalyticRepository> anaylticRepositoryProvider;

  private final Provider<IFamilyFetcher> familyFetcherProvider;

  public AppCommonApplication_MembersInjector(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AnalyticRepository> anaylticRepositoryProvider,
      Provider<IFamilyFetcher> familyFetcherProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.anaylticRepositoryProvider = anaylticRepositoryProvider;
    this.familyFetcherProvider = familyFetcherProvider;
  }

  public static MembersInjector<AppCommonApplication> create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AnalyticRepository> anaylticRepositoryProvider,
      Provider<IFamilyFetcher> familyFetcherProvider) {
    return new AppCommonApplication_MembersInjector(applicationRepositoryProvider, anaylticRepositoryProvider, familyFetcherProvider);
  }

  @Override
  public void injectMembers(AppCommonApplication instance) {
    // The order is fixed: application repository, then analytic repository, then family fetcher.
    // If a later provider throws, the fields set before it stay set.
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectAnaylticRepository(instance, anaylticRepositoryProvider.get());
    injectFamilyFetcher(instance, familyFetcherProvider.get());
  }

  public static MembersInjector<AppCommonApplication> create(
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<AnalyticRepository> anaylticRepositoryProvider,
      javax.inject.Provider<IFamilyFetcher> familyFetcherProvider) {
    // Each javax.inject provider is adapted on its own, and then the same constructor as the other
    // overload builds the injector.
    return new AppCommonApplication_MembersInjector(Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(anaylticRepositoryProvider), Providers.asDaggerProvider(familyFetcherProvider));
  }

  public static void injectApplicationRepository(AppCommonApplication instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  public static void injectAnaylticRepository(AppCommonApplication instance,
      AnalyticRepository anaylticRepository) {
    instance.anaylticRepository = anaylticRepository;
  }

  public static void injectFamilyFetcher(AppCommonApplication instance,
      IFamilyFetcher familyFetcher) {
    instance.familyFetcher = familyFetcher;
  }
}
