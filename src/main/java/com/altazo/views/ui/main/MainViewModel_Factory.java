/*
 * Builds MainViewModel objects for Dagger. The constructor or either create overload stores one
 * provider per constructor dependency, and each get() call pulls one value from every provider and
 * passes them to newInstance, which calls the MainViewModel constructor. The provider fields are
 * final and never replaced, so one factory object can serve any number of get() calls. The two
 * create overloads differ only in whether the providers must first be wrapped with
 * Providers.asDaggerProvider.
 */
package com.altazo.views.ui.main;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.livestream.LiveStreamRepository;
import com.altazo.app_common.repository.notification.NotificationRepository;
import com.altazo.app_common.repository.user.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // There is one provider per MainViewModel constructor parameter, and each is asked for a value
  // on every get(). Whether two view models share a dependency therefore depends on how that
  // provider is scoped, not on this factory.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LiveStreamRepository> liveStreamRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  // The references are stored without any check, so a null provider only shows up as a
  // NullPointerException when get() dereferences it.
  public MainViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.liveStreamRepositoryProvider = liveStreamRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(loggedInUserProvider.get(), applicationRepositoryProvider.get(), notificationRepositoryProvider.get(), accountRepositoryProvider.get(), liveStreamRepositoryProvider.get(), dbHelperProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  // Accepts plain javax.inject providers and adapts each with Providers.asDaggerProvider, so the
  // fields can keep the dagger.internal.Provider type.
  public static MainViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new MainViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(notificationRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(liveStreamRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  // Overload for callers that already hold dagger.internal providers, which are stored unchanged.
  public static MainViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new MainViewModel_Factory(loggedInUserProvider, applicationRepositoryProvider, notificationRepositoryProvider, accountRepositoryProvider, liveStreamRepositoryProvider, dbHelperProvider, savedStateHandleProvider, applicationProvider);
  }

  // Builds the view model directly from concrete dependencies without consulting any provider.
  // Because get() goes through here too, both paths construct MainViewModel the same way. A change
  // to its constructor signature must be mirrored here, in get(), in the fields and in both create
  // overloads.
  public static MainViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      ApplicationRepository applicationRepository,
      NotificationRepository notificationRepository, AccountRepository accountRepository,
      LiveStreamRepository liveStreamRepository, DatabaseHelper dbHelper,
      SavedStateHandle savedStateHandle, Application application) {
    return new MainViewModel(loggedInUserProvider, applicationRepository, notificationRepository, accountRepository, liveStreamRepository, dbHelper, savedStateHandle, application);
  }
}
