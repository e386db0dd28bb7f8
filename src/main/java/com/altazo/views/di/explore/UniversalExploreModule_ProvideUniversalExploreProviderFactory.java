/*
 * Supplies IUniversalExploreProvider by passing a resolved ApplicationRepository to the module's
 * provideUniversalExploreProvider method. The factory keeps only the repository provider. Each get
 * call resolves it and calls the module again, so no result is cached here.
 */
package com.altazo.views.di.explore;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UniversalExploreModule_ProvideUniversalExploreProviderFactory implements Factory<IUniversalExploreProvider> {
  // Resolved on each get call, never when the factory is built.
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public UniversalExploreModule_ProvideUniversalExploreProviderFactory(
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public IUniversalExploreProvider get() {
    return provideUniversalExploreProvider(applicationRepositoryProvider.get());
  }

  // Wraps the javax.inject provider with Providers.asDaggerProvider to match the stored field
  // type.
  public static UniversalExploreModule_ProvideUniversalExploreProviderFactory create(
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new UniversalExploreModule_ProvideUniversalExploreProviderFactory(Providers.asDaggerProvider(applicationRepositoryProvider));
  }

  // Takes a dagger.internal.Provider and stores it unwrapped.
  public static UniversalExploreModule_ProvideUniversalExploreProviderFactory create(
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new UniversalExploreModule_ProvideUniversalExploreProviderFactory(applicationRepositoryProvider);
  }

  public static IUniversalExploreProvider provideUniversalExploreProvider(
      ApplicationRepository applicationRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails here instead of reaching a consumer.
    return Preconditions.checkNotNullFromProvides(UniversalExploreModule.INSTANCE.provideUniversalExploreProvider(applicationRepository));
  }
}
