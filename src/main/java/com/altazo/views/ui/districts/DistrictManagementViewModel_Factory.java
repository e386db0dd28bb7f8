/*
 * Builds DistrictManagementViewModel instances for Dagger by keeping one Provider per constructor
 * dependency and resolving them only when an instance is asked for. Each get() call asks all nine
 * providers for a value and passes the results, in order, to newInstance, which calls the view
 * model constructor. Two static create overloads build the factory. One adapts javax.inject
 * providers through Providers.asDaggerProvider, and the other takes dagger.internal providers as
 * they are. The only state is the nine final provider fields, which are set once in the
 * constructor.
 */
package com.altazo.views.ui.districts;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;
import com.altazo.common.compose.repository.environment.EnvironmentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory contract, so Dagger can hand this object out wherever a
 * DistrictManagementViewModel provider is needed.
 */
public final class DistrictManagementViewModel_Factory implements Factory<DistrictManagementViewModel> {
  /**
   * Each field holds a provider rather than the dependency itself, so nothing is resolved until
   * get() runs. The field order matches the constructor and newInstance parameter order.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IIdentityTagsProvider> tagsProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Like the other fields, this is read only inside get(), so the handle comes from whatever the
   * provider yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DistrictManagementViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    // The constructor stores the providers without checking them. A null provider fails only
    // later, with a NullPointerException when get() calls it.
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.tagsProvider = tagsProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Every call asks all nine providers again, so whether two view models share a dependency
   * depends on how each provider is scoped.
   */
  @Override
  public DistrictManagementViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in declaration
    // order. If any provider throws, no view model is built and the exception reaches the caller.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), tagsProvider.get(), contentRepositoryProvider.get(), accountRepositoryProvider.get(), environmentRepositoryProvider.get(), applicationRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Callers whose providers are typed as javax.inject.Provider reach this overload, and each one
   * is wrapped before it is stored.
   */
  public static DistrictManagementViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<IIdentityTagsProvider> tagsProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // asDaggerProvider adapts each javax.inject provider to the dagger.internal.Provider type that
    // the fields require. The wrapping order must match the constructor's parameter order.
    return new DistrictManagementViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(tagsProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(environmentRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * This overload is reached when the providers are already typed as dagger.internal.Provider, so
   * no wrapping is needed.
   */
  public static DistrictManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    // Passes the providers straight through to the constructor in the same positional order.
    return new DistrictManagementViewModel_Factory(loggedInUserProvider, stringResourceProvider, tagsProvider, contentRepositoryProvider, accountRepositoryProvider, environmentRepositoryProvider, applicationRepositoryProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without going
   * through a factory or providers.
   */
  public static DistrictManagementViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, IIdentityTagsProvider tagsProvider,
      ContentRepository contentRepository, AccountRepository accountRepository,
      EnvironmentRepository environmentRepository, ApplicationRepository applicationRepository,
      Application application, SavedStateHandle savedStateHandle) {
    // The arguments go to the constructor unchanged and positionally, so a change to the view
    // model's constructor signature must be mirrored here and in get().
    return new DistrictManagementViewModel(loggedInUserProvider, stringResourceProvider, tagsProvider, contentRepository, accountRepository, environmentRepository, applicationRepository, application, savedStateHandle);
  }
}
