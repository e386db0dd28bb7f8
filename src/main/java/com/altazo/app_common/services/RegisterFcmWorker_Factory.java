/*
 * Builds RegisterFcmWorker objects by combining two runtime arguments, the Context and
 * WorkerParameters, with two injected values, the Application and the NotificationRepository. It
 * implements no Factory interface, because get needs the runtime arguments. The assisted factory
 * implementation calls get once for each worker it creates.
 */
package com.altazo.app_common.services;

import android.app.Application;
import android.content.Context;

import androidx.work.WorkerParameters;

import com.altazo.app_common.repository.notification.NotificationRepository;

import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings("unchecked")
public final class RegisterFcmWorker_Factory {
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public RegisterFcmWorker_Factory(Provider<Application> applicationProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  /**
   * Both providers are read on every call, so each worker receives whatever they return at that
   * moment. The context and params pass through unchanged, in that order.
   */
  public RegisterFcmWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, applicationProvider.get(), notificationRepositoryProvider.get());
  }

  /**
   * Adapts javax.inject providers to Dagger's Provider before handing them to the constructor.
   */
  public static RegisterFcmWorker_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider) {
    return new RegisterFcmWorker_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(notificationRepositoryProvider));
  }

  public static RegisterFcmWorker_Factory create(Provider<Application> applicationProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new RegisterFcmWorker_Factory(applicationProvider, notificationRepositoryProvider);
  }

  public static RegisterFcmWorker newInstance(Context context, WorkerParameters params,
      Application application, NotificationRepository notificationRepository) {
    return new RegisterFcmWorker(context, params, application, notificationRepository);
  }
}
