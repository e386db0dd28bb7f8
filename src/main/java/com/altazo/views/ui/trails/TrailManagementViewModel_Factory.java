/*
 * Builds TrailManagementViewModel instances for Dagger. It keeps one provider for each constructor
 * dependency, and each get call pulls a value from every provider and passes them, in a fixed
 * order, to the view model constructor through newInstance. Two create overloads build the
 * factory: one accepts javax.inject providers and wraps each of them, and the other accepts Dagger
 * providers as they are. The factory holds no view model of its own. Whether a dependency is
 * shared between view models or made fresh each time depends only on how the supplied provider is
 * scoped.
 */
package com.altazo.views.ui.trails;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.category.CategoryRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.trail.TrailRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;
import com.altazo.common.compose.repository.environment.EnvironmentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implementing Dagger's Factory contract lets the object graph ask for a TrailManagementViewModel
 * without knowing its thirteen-argument constructor.
 */
public final class TrailManagementViewModel_Factory implements Factory<TrailManagementViewModel> {
  /**
   * The thirteen provider fields are final and are set only in the constructor. None of them is
   * called before get runs, so building the factory resolves no dependency.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IIdentityTagsProvider> tagsProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TrailRepository> trailRepositoryProvider;

  /**
   * The SavedStateHandle passed on to the view model is the AndroidX lifecycle handle for state
   * kept across process recreation, so it must belong to the view model being built and not to
   * some other owner.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the Android Application object, the process-wide context, rather than an Activity
   * context.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers. A null provider is kept as it is and causes a NullPointerException
   * only on the first get call, not here.
   */
  public TrailManagementViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TrailRepository> trailRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.tagsProvider = tagsProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.trailRepositoryProvider = trailRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call resolves all thirteen dependencies again and returns a new view model, so two calls
   * give two distinct view models even when some providers return the same singleton object.
   */
  @Override
  public TrailManagementViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in this order. If one
    // throws, the providers after it are never asked and no view model is created.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), tagsProvider.get(), categoryRepositoryProvider.get(), audienceRepositoryProvider.get(), rankingRepositoryProvider.get(), environmentRepositoryProvider.get(), applicationRepositoryProvider.get(), activityRepositoryProvider.get(), accountRepositoryProvider.get(), trailRepositoryProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * Accepts javax.inject providers and converts each one with Providers.asDaggerProvider, because
   * the constructor takes only Dagger's Provider type. The order of the arguments is the same as
   * the order of the fields.
   */
  public static TrailManagementViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<IIdentityTagsProvider> tagsProvider,
      javax.inject.Provider<CategoryRepository> categoryRepositoryProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<TrailRepository> trailRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new TrailManagementViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(tagsProvider), Providers.asDaggerProvider(categoryRepositoryProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(environmentRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(trailRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Passes Dagger providers straight to the constructor without wrapping them. With both
   * overloads, a caller that holds either provider type can build the factory without converting
   * anything itself.
   */
  public static TrailManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TrailRepository> trailRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new TrailManagementViewModel_Factory(loggedInUserProvider, stringResourceProvider, tagsProvider, categoryRepositoryProvider, audienceRepositoryProvider, rankingRepositoryProvider, environmentRepositoryProvider, applicationRepositoryProvider, activityRepositoryProvider, accountRepositoryProvider, trailRepositoryProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved and bypasses every provider,
   * so a caller that already has these objects needs no Dagger graph. The parameter order must
   * stay the same as in the TrailManagementViewModel constructor, which this method calls
   * directly.
   */
  public static TrailManagementViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, IIdentityTagsProvider tagsProvider,
      CategoryRepository categoryRepository, AudienceRepository audienceRepository,
      RankingRepository rankingRepository, EnvironmentRepository environmentRepository,
      ApplicationRepository applicationRepository, ActivityRepository activityRepository,
      AccountRepository accountRepository, TrailRepository trailRepository,
      SavedStateHandle savedStateHandle, Application application) {
    return new TrailManagementViewModel(loggedInUserProvider, stringResourceProvider, tagsProvider, categoryRepository, audienceRepository, rankingRepository, environmentRepository, applicationRepository, activityRepository, accountRepository, trailRepository, savedStateHandle, application);
  }
}
