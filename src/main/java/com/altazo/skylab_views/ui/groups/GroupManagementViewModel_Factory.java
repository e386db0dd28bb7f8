/*
 * Builds GroupManagementViewModel instances from thirteen injected dependencies. The constructor
 * only stores one provider per dependency, and nothing is resolved until get runs. get pulls a
 * value from every provider and hands them to newInstance, which is the single place that calls
 * the view model's constructor. The two static create overloads build the factory from either
 * javax.inject or dagger.internal providers, and they convert javax.inject providers first. The
 * argument order used in get, create and newInstance has to follow the view model's constructor
 * parameter order.
 */
package com.altazo.skylab_views.ui.groups;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.category.CategoryRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;
import com.altazo.common.compose.repository.environment.EnvironmentRepository;
import com.altazo.white_label.repository.ContentRepository;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GroupManagementViewModel_Factory implements Factory<GroupManagementViewModel> {
  /**
   * The fields hold providers, not values, so each dependency is fetched again on every get call
   * and this class never caches it.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IIdentityTagsProvider> tagsProvider;

  /**
   * This provider yields the ContentRepository from the white_label repository package. It is a
   * different type from the ContentRepository that the group selection factory uses.
   */
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  /**
   * The SavedStateHandle is fetched on each get call, so each view model receives whatever handle
   * the provider supplies at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * applicationRepositoryProvider and this field are distinct: the first yields an
   * ApplicationRepository, while this one yields the Android Application object itself.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Stores the thirteen providers without calling any of them, so building the factory triggers no
   * dependency creation.
   */
  public GroupManagementViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.tagsProvider = tagsProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calls each provider's get once, left to right in constructor order, and then builds a new view
   * model. An exception from any provider propagates, and no view model is created. Two calls give
   * two distinct view model objects, even when the providers return shared dependencies.
   */
  @Override
  public GroupManagementViewModel get() {
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), tagsProvider.get(), contentRepositoryProvider.get(), accountRepositoryProvider.get(), categoryRepositoryProvider.get(), audienceRepositoryProvider.get(), rankingRepositoryProvider.get(), environmentRepositoryProvider.get(), applicationRepositoryProvider.get(), whiteLabelRepositoryProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * This overload is the entry point for callers holding javax.inject.Provider values. Each value
   * is wrapped by Providers.asDaggerProvider so that the fields can keep the
   * dagger.internal.Provider type.
   */
  public static GroupManagementViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<IIdentityTagsProvider> tagsProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<CategoryRepository> categoryRepositoryProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new GroupManagementViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(tagsProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(categoryRepositoryProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(environmentRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * This overload is for callers that already hold dagger.internal.Provider values, and it passes
   * them straight to the constructor without wrapping them.
   */
  public static GroupManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new GroupManagementViewModel_Factory(loggedInUserProvider, stringResourceProvider, tagsProvider, contentRepositoryProvider, accountRepositoryProvider, categoryRepositoryProvider, audienceRepositoryProvider, rankingRepositoryProvider, environmentRepositoryProvider, applicationRepositoryProvider, whiteLabelRepositoryProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * Builds the view model directly from ready dependency values and bypasses the providers. get
   * routes through here, so construction happens in one method.
   */
  public static GroupManagementViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, IIdentityTagsProvider tagsProvider,
      ContentRepository contentRepository, AccountRepository accountRepository,
      CategoryRepository categoryRepository, AudienceRepository audienceRepository,
      RankingRepository rankingRepository, EnvironmentRepository environmentRepository,
      ApplicationRepository applicationRepository, WhiteLabelRepository whiteLabelRepository,
      SavedStateHandle savedStateHandle, Application application) {
    // The arguments pass unchanged and in the same order. Adding a dependency to the view model
    // therefore means adding it here, in get, in both create overloads, as a field and in the
    // constructor.
    return new GroupManagementViewModel(loggedInUserProvider, stringResourceProvider, tagsProvider, contentRepository, accountRepository, categoryRepository, audienceRepository, rankingRepository, environmentRepository, applicationRepository, whiteLabelRepository, savedStateHandle, application);
  }
}
