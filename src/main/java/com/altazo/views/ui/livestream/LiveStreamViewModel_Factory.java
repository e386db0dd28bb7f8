/*
 * Builds LiveStreamViewModel instances from seven injected dependencies. These are four
 * repositories (live stream, application, account, activity), the logged-in user provider, the
 * Application and a SavedStateHandle. The factory stores a provider for each, and get() resolves
 * all seven in constructor order and hands them to newInstance. The two create overloads build the
 * factory from javax.inject providers, which are wrapped first, or from Dagger providers.
 */
package com.altazo.views.ui.livestream;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.livestream.LiveStreamRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LiveStreamViewModel_Factory implements Factory<LiveStreamViewModel> {
  /**
   * Each of the seven fields is a provider, not a value, so nothing is resolved until get() is
   * called. A provider that is scoped returns the same instance every time; one that is not scoped
   * returns a new one.
   */
  private final Provider<LiveStreamRepository> liveStreamRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * Provides the Android Application object itself, passed through to the view model constructor
   * beside the repositories.
   */
  private final Provider<Application> applicationProvider;

  /**
   * SavedStateHandle is listed last, matching its last position in the constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LiveStreamViewModel_Factory(Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.liveStreamRepositoryProvider = liveStreamRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LiveStreamViewModel get() {
    // Resolves the providers in this order: live stream, application, account and activity
    // repositories, user provider, Application, SavedStateHandle. Swapping two of the same type
    // would compile but pass the wrong objects, so the order must follow the constructor. Every
    // call makes a new view model.
    return newInstance(liveStreamRepositoryProvider.get(), applicationRepositoryProvider.get(), accountRepositoryProvider.get(), activityRepositoryProvider.get(), loggedInUserProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static LiveStreamViewModel_Factory create(
      javax.inject.Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each javax.inject provider goes through Providers.asDaggerProvider, so the fields keep one
    // Dagger Provider type whichever overload was used.
    return new LiveStreamViewModel_Factory(Providers.asDaggerProvider(liveStreamRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static LiveStreamViewModel_Factory create(
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Dagger providers need no adapting and are passed straight to the constructor in the same
    // order.
    return new LiveStreamViewModel_Factory(liveStreamRepositoryProvider, applicationRepositoryProvider, accountRepositoryProvider, activityRepositoryProvider, loggedInUserProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Static, so callers holding all seven dependencies can construct the view model without going
   * through providers.
   */
  public static LiveStreamViewModel newInstance(LiveStreamRepository liveStreamRepository,
      ApplicationRepository applicationRepository, AccountRepository accountRepository,
      ActivityRepository activityRepository, ILoggedInUserProvider loggedInUserProvider,
      Application application, SavedStateHandle savedStateHandle) {
    return new LiveStreamViewModel(liveStreamRepository, applicationRepository, accountRepository, activityRepository, loggedInUserProvider, application, savedStateHandle);
  }
}
