/*
 * Supplies NotificationSource objects to the dependency graph from a single NotificationRepository
 * provider. get() reads the provider and calls newInstance, which runs the constructor, so each
 * call returns a distinct NotificationSource. Both create overloads end in the same stored Dagger
 * provider: a javax.inject one is adapted first, and a Dagger one is kept unchanged.
 */
package com.altazo.app_common.paging.notification;

import com.altazo.app_common.repository.notification.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationSource_Factory implements Factory<NotificationSource> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationSource_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationSource get() {
    // No instance is cached here. Two calls give two NotificationSource objects, and they hold the
    // same repository only if its provider returns the same one each time.
    return newInstance(notificationRepositoryProvider.get());
  }

  public static NotificationSource_Factory create(
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationSource_Factory(Providers.asDaggerProvider(notificationRepositoryProvider));
  }

  public static NotificationSource_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationSource_Factory(notificationRepositoryProvider);
  }

  public static NotificationSource newInstance(NotificationRepository notificationRepository) {
    return new NotificationSource(notificationRepository);
  }
}
