/*
 * Supplies an IExternalActivityCreator to Dagger by gathering nine dependencies (a logged-in user
 * source, asset, location, application and white-label repositories, action tasks, two network
 * clients and the Application) and passing them to
 * ActivityModule.INSTANCE.provideExternalActivityCreator. The constructor or a create overload
 * stores one provider per dependency. get then resolves each provider and forwards the values in a
 * fixed argument order. The static provideExternalActivityCreator is the shared end point and can
 * be called without a factory instance.
 */
package com.altazo.app.di.activity;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.ShareableClient;
import com.altazo.app_common.repository.activity.IExternalActivityCreator;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.asset.AssetRepository;
import com.altazo.common.compose.repository.location.LocationRepository;
import com.altazo.white_label.network.SkylabActivityClient;
import com.altazo.white_label.repository.ActionTasksRepository;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivityModule_ProvideExternalActivityCreatorFactory implements Factory<IExternalActivityCreator> {
  // Each field holds a provider rather than a value, so no dependency is requested until get runs.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AssetRepository> assetRepositoryProvider;

  private final Provider<ShareableClient> shareableClientProvider;

  private final Provider<SkylabActivityClient> skylabActivityClientProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<ActionTasksRepository> actionTasksRepositoryProvider;

  private final Provider<LocationRepository> locationRespositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  // Supplies the Android Application, which is passed last to the module method.
  private final Provider<Application> applicationProvider;

  // The nine parameters all have different element types, so passing two of them in swapped
  // positions is a compile error rather than a silent mix-up; their order mirrors the module
  // method's parameter list.
  public ActivityModule_ProvideExternalActivityCreatorFactory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AssetRepository> assetRepositoryProvider,
      Provider<ShareableClient> shareableClientProvider,
      Provider<SkylabActivityClient> skylabActivityClientProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      Provider<LocationRepository> locationRespositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.shareableClientProvider = shareableClientProvider;
    this.skylabActivityClientProvider = skylabActivityClientProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.actionTasksRepositoryProvider = actionTasksRepositoryProvider;
    this.locationRespositoryProvider = locationRespositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IExternalActivityCreator get() {
    // Resolves all nine providers on every call, left to right in argument order, before the
    // module method runs; if any provider throws, the module method is never reached and no
    // creator is returned.
    return provideExternalActivityCreator(loggedInUserProvider.get(), assetRepositoryProvider.get(), shareableClientProvider.get(), skylabActivityClientProvider.get(), whiteLabelRepositoryProvider.get(), actionTasksRepositoryProvider.get(), locationRespositoryProvider.get(), applicationRepositoryProvider.get(), applicationProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider before storing it, so callers
  // that hold the javax.inject provider type can still build the factory.
  public static ActivityModule_ProvideExternalActivityCreatorFactory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AssetRepository> assetRepositoryProvider,
      javax.inject.Provider<ShareableClient> shareableClientProvider,
      javax.inject.Provider<SkylabActivityClient> skylabActivityClientProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      javax.inject.Provider<LocationRepository> locationRespositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ActivityModule_ProvideExternalActivityCreatorFactory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(assetRepositoryProvider), Providers.asDaggerProvider(shareableClientProvider), Providers.asDaggerProvider(skylabActivityClientProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(actionTasksRepositoryProvider), Providers.asDaggerProvider(locationRespositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(applicationProvider));
  }

  // Takes Dagger providers directly and stores them unchanged.
  public static ActivityModule_ProvideExternalActivityCreatorFactory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AssetRepository> assetRepositoryProvider,
      Provider<ShareableClient> shareableClientProvider,
      Provider<SkylabActivityClient> skylabActivityClientProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      Provider<LocationRepository> locationRespositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new ActivityModule_ProvideExternalActivityCreatorFactory(loggedInUserProvider, assetRepositoryProvider, shareableClientProvider, skylabActivityClientProvider, whiteLabelRepositoryProvider, actionTasksRepositoryProvider, locationRespositoryProvider, applicationRepositoryProvider, applicationProvider);
  }

  // Static so the same call can be made with values that are already resolved, bypassing the
  // providers; it delegates to the shared ActivityModule.INSTANCE.
  public static IExternalActivityCreator provideExternalActivityCreator(
      ILoggedInUserProvider loggedInUserProvider, AssetRepository assetRepository,
      ShareableClient shareableClient, SkylabActivityClient skylabActivityClient,
      WhiteLabelRepository whiteLabelRepository, ActionTasksRepository actionTasksRepository,
      LocationRepository locationRespository, ApplicationRepository applicationRepository,
      Application application) {
    return ActivityModule.INSTANCE.provideExternalActivityCreator(loggedInUserProvider, assetRepository, shareableClient, skylabActivityClient, whiteLabelRepository, actionTasksRepository, locationRespository, applicationRepository, application);
  }
}
