/*
 * Constructs WhoAreYouViewModel from eight dependencies: the logged-in user provider, three
 * repositories, a ReadyPlayerMeRepository, a Gson instance, the Application and a
 * SavedStateHandle. The factory keeps one final provider per dependency and no other state. get
 * calls every provider once, in constructor parameter order, and passes the results to
 * newInstance, the only place the constructor is invoked. The two create overloads build the
 * factory from either javax.inject or Dagger providers. Only the javax.inject form wraps its
 * arguments, so the stored fields always hold Dagger's Provider type.
 */
package com.altazo.views.ui.onboarding;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.ReadyPlayerMeRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.views.repository.image.ImageDownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WhoAreYouViewModel_Factory implements Factory<WhoAreYouViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ImageDownloadRepository> imageDownloadRepositoryProvider;

  private final Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider;

  /**
   * The Gson instance is handed to the view model unchanged; this factory performs no
   * serialization itself.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * SavedStateHandle comes last in every parameter list here, matching the view model constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only assigns the providers, without calling them. All eight types are distinct, so swapping
   * two arguments is a compile error rather than a silently miswired dependency.
   */
  public WhoAreYouViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ImageDownloadRepository> imageDownloadRepositoryProvider,
      Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.imageDownloadRepositoryProvider = imageDownloadRepositoryProvider;
    this.readyPlayerMeRepositoryProvider = readyPlayerMeRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public WhoAreYouViewModel get() {
    // Arguments are evaluated left to right, so an exception from any provider stops the remaining
    // providers and the constructor from running. Each successful call yields a new
    // WhoAreYouViewModel.
    return newInstance(loggedInUserProvider.get(), accountRepositoryProvider.get(), applicationRepositoryProvider.get(), imageDownloadRepositoryProvider.get(), readyPlayerMeRepositoryProvider.get(), gsonProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static WhoAreYouViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<ImageDownloadRepository> imageDownloadRepositoryProvider,
      javax.inject.Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each argument is adapted with Providers.asDaggerProvider so the fields can be declared with
    // Dagger's Provider type.
    return new WhoAreYouViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(imageDownloadRepositoryProvider), Providers.asDaggerProvider(readyPlayerMeRepositoryProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static WhoAreYouViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ImageDownloadRepository> imageDownloadRepositoryProvider,
      Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Pass-through overload: the same Provider objects become the fields, with no wrapping.
    return new WhoAreYouViewModel_Factory(loggedInUserProvider, accountRepositoryProvider, applicationRepositoryProvider, imageDownloadRepositoryProvider, readyPlayerMeRepositoryProvider, gsonProvider, applicationProvider, savedStateHandleProvider);
  }

  public static WhoAreYouViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AccountRepository accountRepository, ApplicationRepository applicationRepository,
      ImageDownloadRepository imageDownloadRepository,
      ReadyPlayerMeRepository readyPlayerMeRepository, Gson gson, Application application,
      SavedStateHandle savedStateHandle) {
    // Given ready instances, no providers are needed: the eight arguments go straight to the
    // constructor, and get also builds through this method.
    return new WhoAreYouViewModel(loggedInUserProvider, accountRepository, applicationRepository, imageDownloadRepository, readyPlayerMeRepository, gson, application, savedStateHandle);
  }
}
