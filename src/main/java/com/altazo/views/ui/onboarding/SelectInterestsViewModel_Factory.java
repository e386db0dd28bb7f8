/*
 * Builds SelectInterestsViewModel instances by holding one provider per constructor dependency
 * and, on each get, calling all six providers once and handing the results to newInstance.
 * newInstance is the single place that invokes the constructor, so get and any caller that already
 * holds the dependencies both go through it. The two create overloads are the entry points: one
 * adapts javax.inject providers to Dagger's Provider type first, and the other stores the given
 * providers as they are. The factory keeps no state beyond these final fields, and every get
 * returns a newly constructed view model.
 */
package com.altazo.views.ui.onboarding;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SelectInterestsViewModel_Factory implements Factory<SelectInterestsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IIdentityTagsProvider> defaultTagsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get runs.
   * All six parameter types differ, so swapping two arguments fails to compile rather than wiring
   * a dependency to the wrong field.
   */
  public SelectInterestsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.defaultTagsProvider = defaultTagsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SelectInterestsViewModel get() {
    // Arguments are evaluated left to right, from application to savedStateHandle, in the
    // constructor's parameter order. If any provider throws, the providers after it are not called
    // and no view model is built.
    return newInstance(applicationProvider.get(), loggedInUserProvider.get(), defaultTagsProvider.get(), accountRepositoryProvider.get(), applicationRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SelectInterestsViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IIdentityTagsProvider> defaultTagsProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider, so the stored fields
    // always hold Dagger's Provider type whichever overload was used.
    return new SelectInterestsViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(defaultTagsProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static SelectInterestsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Pass-through overload: the same Provider objects become the fields without any wrapping.
    return new SelectInterestsViewModel_Factory(applicationProvider, loggedInUserProvider, defaultTagsProvider, accountRepositoryProvider, applicationRepositoryProvider, savedStateHandleProvider);
  }

  public static SelectInterestsViewModel newInstance(Application application,
      ILoggedInUserProvider loggedInUserProvider, IIdentityTagsProvider defaultTagsProvider,
      AccountRepository accountRepository, ApplicationRepository applicationRepository,
      SavedStateHandle savedStateHandle) {
    // Given ready instances, this path needs no providers: the six arguments go to the constructor
    // in the order they arrive.
    return new SelectInterestsViewModel(application, loggedInUserProvider, defaultTagsProvider, accountRepository, applicationRepository, savedStateHandle);
  }
}
