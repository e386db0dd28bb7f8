/*
 * Fills the three dependency fields of an AppFirebaseMessagingService after the service object
 * already exists. injectMembers reads one value from each stored provider and hands it to a static
 * setter, which assigns the matching field directly. Those setters can also be called on their own
 * with values already in hand. Two create overloads build the injector; the javax one first adapts
 * each provider through Providers.asDaggerProvider.
 */
package com.altazo.app_common.services;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.notification.NotificationRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("unchecked")
public final class AppFirebaseMessagingService_MembersInjector implements MembersInjector<AppFirebaseMessagingService> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AppFirebaseLauncherConfig> launcherActivityConfigProvider;

  public AppFirebaseMessagingService_MembersInjector(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AppFirebaseLauncherConfig> launcherActivityConfigProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.launcherActivityConfigProvider = launcherActivityConfigProvider;
  }

  public static MembersInjector<AppFirebaseMessagingService> create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AppFirebaseLauncherConfig> launcherActivityConfigProvider) {
    return new AppFirebaseMessagingService_MembersInjector(loggedInUserProvider, notificationRepositoryProvider, launcherActivityConfigProvider);
  }

  /**
   * Accepts javax.inject providers and adapts each one, so the constructor only ever sees Dagger's
   * Provider type.
   */
  public static MembersInjector<AppFirebaseMessagingService> create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider,
      javax.inject.Provider<AppFirebaseLauncherConfig> launcherActivityConfigProvider) {
    return new AppFirebaseMessagingService_MembersInjector(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(notificationRepositoryProvider), Providers.asDaggerProvider(launcherActivityConfigProvider));
  }

  @Override
  public void injectMembers(AppFirebaseMessagingService instance) {
    // Fields are set in a fixed order: user provider, then notification repository, then launcher
    // config. Each provider is queried at call time, so injecting again may assign different
    // objects if the providers are unscoped.
    injectLoggedInUserProvider(instance, loggedInUserProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectLauncherActivityConfig(instance, launcherActivityConfigProvider.get());
  }

  /**
   * Assigns the field directly, so the matching field in AppFirebaseMessagingService must stay
   * visible from this package; the same holds for the two setters below.
   */
  public static void injectLoggedInUserProvider(AppFirebaseMessagingService instance,
      ILoggedInUserProvider loggedInUserProvider) {
    instance.loggedInUserProvider = loggedInUserProvider;
  }

  public static void injectNotificationRepository(AppFirebaseMessagingService instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectLauncherActivityConfig(AppFirebaseMessagingService instance,
      AppFirebaseLauncherConfig launcherActivityConfig) {
    instance.launcherActivityConfig = launcherActivityConfig;
  }
}
