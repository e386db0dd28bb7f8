/*
 * Creates InfluencerManagementViewModel instances for dependency injection from nine dependencies:
 * the logged-in user, string resources, identity tags, four repositories (content, account,
 * environment, application), the Android Application and a SavedStateHandle. The constructor only
 * stores one Dagger provider per dependency. Nothing is resolved until get(), which reads every
 * provider and forwards the values to newInstance. Callers holding javax.inject providers use the
 * matching create overload, which adapts each provider before construction.
 */
package com.altazo.views.ui.influencers;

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

public final class InfluencerManagementViewModel_Factory implements Factory<InfluencerManagementViewModel> {
  /**
   * Each field is final and set once, and the field order mirrors the constructor and newInstance
   * parameter lists.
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
   * This provider is read on every get() like the others, so each new view model receives whatever
   * handle it yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers without calling them, so constructing the factory builds no dependency. A
   * null provider passed here fails only later, when get() reads it.
   */
  public InfluencerManagementViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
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
  public InfluencerManagementViewModel get() {
    // Calls the nine providers left to right in parameter order, then constructs the view model.
    // If any provider throws, no view model is created. Each call yields a new instance, so any
    // caching is left to the caller.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), tagsProvider.get(), contentRepositoryProvider.get(), accountRepositoryProvider.get(), environmentRepositoryProvider.get(), applicationRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Adapter for javax.inject providers that wraps each one with Providers.asDaggerProvider, so
   * this factory stores a single provider type whatever the caller holds.
   */
  public static InfluencerManagementViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<IIdentityTagsProvider> tagsProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InfluencerManagementViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(tagsProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(environmentRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Overload for callers already holding Dagger providers; it passes them straight to the
   * constructor without wrapping.
   */
  public static InfluencerManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InfluencerManagementViewModel_Factory(loggedInUserProvider, stringResourceProvider, tagsProvider, contentRepositoryProvider, accountRepositoryProvider, environmentRepositoryProvider, applicationRepositoryProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path with already resolved dependencies, used by get(). Arguments pass
   * through in the same order as the view model constructor, so adding or reordering a dependency
   * must change this parameter list, the call below and the get() call together.
   */
  public static InfluencerManagementViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, IIdentityTagsProvider tagsProvider,
      ContentRepository contentRepository, AccountRepository accountRepository,
      EnvironmentRepository environmentRepository, ApplicationRepository applicationRepository,
      Application application, SavedStateHandle savedStateHandle) {
    return new InfluencerManagementViewModel(loggedInUserProvider, stringResourceProvider, tagsProvider, contentRepository, accountRepository, environmentRepository, applicationRepository, application, savedStateHandle);
  }
}
