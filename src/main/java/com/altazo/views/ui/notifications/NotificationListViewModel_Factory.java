/*
 * Creates NotificationListViewModel instances from three dependency providers. The providers are
 * stored at construction, either directly or after create wraps them. Then get() reads one value
 * from each provider and passes the values through newInstance to the view model constructor. The
 * logged-in user provider comes first, then the notification repository, then the saved state
 * handle.
 */
package com.altazo.views.ui.notifications;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.notification.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationListViewModel_Factory implements Factory<NotificationListViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public NotificationListViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Every call builds a separate view model and invokes each provider once, in the order user
   * provider, notification repository, saved state handle.
   */
  @Override
  public NotificationListViewModel get() {
    return newInstance(loggedInUserProvider.get(), notificationRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each provider is adapted with Providers.asDaggerProvider
   * before it is stored.
   */
  public static NotificationListViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NotificationListViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(notificationRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Used when the arguments are already dagger providers, which are kept unchanged.
   */
  public static NotificationListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NotificationListViewModel_Factory(loggedInUserProvider, notificationRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Positional pass-through. If the view model constructor's parameters change, this method and
   * get() must change with it.
   */
  public static NotificationListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      NotificationRepository notificationRepository, SavedStateHandle savedStateHandle) {
    return new NotificationListViewModel(loggedInUserProvider, notificationRepository, savedStateHandle);
  }
}
