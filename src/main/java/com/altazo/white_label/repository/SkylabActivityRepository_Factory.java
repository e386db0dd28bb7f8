/*
 * Supplies SkylabActivityRepository instances to Dagger from nine providers covering the logged-in
 * user, assets, a shareable client, the activity client, location, application data and the
 * Application itself. Two of them supply WhiteLabelRepository and ActionTasksRepository, which the
 * other factories in this package construct. The constructor only stores the providers; get()
 * resolves every one and forwards them to newInstance, which calls the repository constructor. The
 * create overloads build the factory either from Dagger providers directly or from javax.inject
 * providers wrapped one by one. Argument order is the same across the fields, the constructor,
 * both create methods and newInstance, and must stay aligned when a dependency is added.
 */
package com.altazo.white_label.repository;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.network.ShareableClient;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.asset.AssetRepository;
import com.altazo.common.compose.repository.location.LocationRepository;
import com.altazo.white_label.network.SkylabActivityClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds providers rather than instances, so each dependency is looked up only when get() runs, not
 * when the factory is built.
 */
public final class SkylabActivityRepository_Factory implements Factory<SkylabActivityRepository> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AssetRepository> assetRepositoryProvider;

  private final Provider<ShareableClient> shareableClientProvider;

  private final Provider<SkylabActivityClient> skylabActivityClientProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<ActionTasksRepository> actionTasksRepositoryProvider;

  private final Provider<LocationRepository> locationRespositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public SkylabActivityRepository_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AssetRepository> assetRepositoryProvider,
      Provider<ShareableClient> shareableClientProvider,
      Provider<SkylabActivityClient> skylabActivityClientProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      Provider<LocationRepository> locationRespositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Application> applicationProvider) {
    // These assignments only store the providers and call none of them, so constructing the
    // factory creates no dependencies.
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
  public SkylabActivityRepository get() {
    // Resolves the nine providers left to right in field order on each call, so every get() does a
    // fresh lookup of each dependency and builds a new SkylabActivityRepository. An exception from
    // any provider stops the later ones from being called.
    return newInstance(loggedInUserProvider.get(), assetRepositoryProvider.get(), shareableClientProvider.get(), skylabActivityClientProvider.get(), whiteLabelRepositoryProvider.get(), actionTasksRepositoryProvider.get(), locationRespositoryProvider.get(), applicationRepositoryProvider.get(), applicationProvider.get());
  }

  public static SkylabActivityRepository_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AssetRepository> assetRepositoryProvider,
      javax.inject.Provider<ShareableClient> shareableClientProvider,
      javax.inject.Provider<SkylabActivityClient> skylabActivityClientProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      javax.inject.Provider<LocationRepository> locationRespositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider before delegating to the
    // constructor. The wrapping keeps the parameter order, so the first argument still feeds
    // loggedInUserProvider.
    return new SkylabActivityRepository_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(assetRepositoryProvider), Providers.asDaggerProvider(shareableClientProvider), Providers.asDaggerProvider(skylabActivityClientProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(actionTasksRepositoryProvider), Providers.asDaggerProvider(locationRespositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static SkylabActivityRepository_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AssetRepository> assetRepositoryProvider,
      Provider<ShareableClient> shareableClientProvider,
      Provider<SkylabActivityClient> skylabActivityClientProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      Provider<LocationRepository> locationRespositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Application> applicationProvider) {
    // Passes the Dagger providers through unchanged, giving the same factory as the other overload
    // without any wrapping.
    return new SkylabActivityRepository_Factory(loggedInUserProvider, assetRepositoryProvider, shareableClientProvider, skylabActivityClientProvider, whiteLabelRepositoryProvider, actionTasksRepositoryProvider, locationRespositoryProvider, applicationRepositoryProvider, applicationProvider);
  }

  public static SkylabActivityRepository newInstance(ILoggedInUserProvider loggedInUserProvider,
      AssetRepository assetRepository, ShareableClient shareableClient,
      SkylabActivityClient skylabActivityClient, WhiteLabelRepository whiteLabelRepository,
      ActionTasksRepository actionTasksRepository, LocationRepository locationRespository,
      ApplicationRepository applicationRepository, Application application) {
    // Static and independent of the fields, so callers holding ready-made dependencies can build a
    // repository without any provider. The argument order here must match the
    // SkylabActivityRepository constructor.
    return new SkylabActivityRepository(loggedInUserProvider, assetRepository, shareableClient, skylabActivityClient, whiteLabelRepository, actionTasksRepository, locationRespository, applicationRepository, application);
  }
}
