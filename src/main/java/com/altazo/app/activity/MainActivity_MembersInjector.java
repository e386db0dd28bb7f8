/*
 * Fills the whiteLabelRepository and applicationRepository fields of an existing MainActivity from
 * two Dagger providers. A caller builds the injector through either create overload, which adapts
 * javax.inject providers when needed, and then calls injectMembers on the activity. That call
 * pulls one value from each provider and hands it to the matching static setter. The static
 * setters can also be called on their own to assign a single field without going through the
 * providers.
 */
package com.altazo.app.activity;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public MainActivity_MembersInjector(
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new MainActivity_MembersInjector(whiteLabelRepositoryProvider, applicationRepositoryProvider);
  }

  // Accepts javax.inject providers and adapts each with Providers.asDaggerProvider, so the stored
  // fields keep a single provider type whichever overload was used.
  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new MainActivity_MembersInjector(Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider));
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectWhiteLabelRepository(instance, whiteLabelRepositoryProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
  }

  public static void injectWhiteLabelRepository(MainActivity instance,
      WhiteLabelRepository whiteLabelRepository) {
    instance.whiteLabelRepository = whiteLabelRepository;
  }

  public static void injectApplicationRepository(MainActivity instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }
}
