/*
 * Builds GroupManagementViewModel instances for Dagger from nine providers. These cover the
 * signed-in user, string resources, identity tags, the content, account, environment and
 * application repositories, the Android Application and the saved state handle. Each get() call
 * reads every provider once, in constructor order, and hands the values to newInstance, which
 * invokes the constructor. The two create overloads differ only in the provider type they accept;
 * the javax one wraps each argument, so every field ends up holding a dagger provider.
 */
package com.altazo.views.ui.groups;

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

public final class GroupManagementViewModel_Factory implements Factory<GroupManagementViewModel> {
  /**
   * Three fields wrap types that are themselves named as providers. get() on this one returns the
   * ILoggedInUserProvider object, not a user, and the string resource and tags fields work the
   * same way.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IIdentityTagsProvider> tagsProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * The Application is fetched through a provider like every other dependency; whatever instance
   * that provider returns goes straight into the constructor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The parameter order here sets the order that create, get() and newInstance all follow; the
   * nine types are distinct, so a mismatched order fails to compile rather than passing wrong
   * values.
   */
  public GroupManagementViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // This only stores references and no provider is queried, so building the factory resolves
    // nothing.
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

  @Override
  public GroupManagementViewModel get() {
    // Each call builds a new view model. The arguments are evaluated left to right, so the first
    // provider that throws stops the build before any later provider is read or the constructor
    // runs.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), tagsProvider.get(), contentRepositoryProvider.get(), accountRepositoryProvider.get(), environmentRepositoryProvider.get(), applicationRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static GroupManagementViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<IIdentityTagsProvider> tagsProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so the resulting
    // factory cannot be told apart from one made by the dagger-typed overload.
    return new GroupManagementViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(tagsProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(environmentRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static GroupManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Dagger providers already match the field type, so they pass through untouched.
    return new GroupManagementViewModel_Factory(loggedInUserProvider, stringResourceProvider, tagsProvider, contentRepositoryProvider, accountRepositoryProvider, environmentRepositoryProvider, applicationRepositoryProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Callers holding concrete values can skip providers entirely; the nine arguments go to the
   * constructor in the same positions.
   */
  public static GroupManagementViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, IIdentityTagsProvider tagsProvider,
      ContentRepository contentRepository, AccountRepository accountRepository,
      EnvironmentRepository environmentRepository, ApplicationRepository applicationRepository,
      Application application, SavedStateHandle savedStateHandle) {
    return new GroupManagementViewModel(loggedInUserProvider, stringResourceProvider, tagsProvider, contentRepository, accountRepository, environmentRepository, applicationRepository, application, savedStateHandle);
  }
}
