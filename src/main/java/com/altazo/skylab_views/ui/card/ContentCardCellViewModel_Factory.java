/*
 * Builds ContentCardCellViewModel objects for Dagger from eleven injected dependencies, including
 * the Android Application. The providers are stored at construction and are only queried when
 * get() runs. get() resolves each one and passes the values to newInstance, which calls the view
 * model constructor. Two create overloads build the factory, and the javax.inject one wraps each
 * provider first. Every get() yields a new view model; whether the dependencies inside it are
 * shared depends on the providers given.
 */
package com.altazo.skylab_views.ui.card;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.AppCommonRepositories;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.completableaction.CompletableActionRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.views.di.iap.IIapAccessHelper;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContentCardCellViewModel_Factory implements Factory<ContentCardCellViewModel> {
  /**
   * Read on every get() call. The fields, the constructor, get(), both create overloads and
   * newInstance share one dependency order, so a new dependency has to be added to each of them in
   * the same position.
   */
  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  /**
   * This is the app_common ContentRepository, a different type from the white_label
   * ContentRepository that ActivityCardCellViewModel_Factory injects.
   */
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<CompletableActionRepository> completableActionRepositoryProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IIapAccessHelper> iapAccessHelperProvider;

  /**
   * Supplies the Android Application handed to the view model, so any graph using this factory
   * must bind Application.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get().
   * Nothing rejects a null provider here; it would fail with a NullPointerException only when
   * get() runs.
   */
  public ContentCardCellViewModel_Factory(
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<CompletableActionRepository> completableActionRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIapAccessHelper> iapAccessHelperProvider, Provider<Application> applicationProvider) {
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.completableActionRepositoryProvider = completableActionRepositoryProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.iapAccessHelperProvider = iapAccessHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContentCardCellViewModel get() {
    // The arguments are evaluated left to right, so the providers are called in this order on each
    // call. An exception from one provider stops the later ones and no view model is created.
    return newInstance(appCommonRepositoriesProvider.get(), contentRepositoryProvider.get(), activityRepositoryProvider.get(), adRepositoryProvider.get(), rankingRepositoryProvider.get(), completableActionRepositoryProvider.get(), whiteLabelRepositoryProvider.get(), loggedInUserProvider.get(), stringResourceProvider.get(), iapAccessHelperProvider.get(), applicationProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, because the constructor
   * stores only dagger.internal.Provider values.
   */
  public static ContentCardCellViewModel_Factory create(
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<CompletableActionRepository> completableActionRepositoryProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<IIapAccessHelper> iapAccessHelperProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ContentCardCellViewModel_Factory(Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(completableActionRepositoryProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(iapAccessHelperProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Hands dagger.internal providers to the constructor as they are; callers that already hold that
   * type reach this overload and avoid the wrapping.
   */
  public static ContentCardCellViewModel_Factory create(
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<CompletableActionRepository> completableActionRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIapAccessHelper> iapAccessHelperProvider, Provider<Application> applicationProvider) {
    return new ContentCardCellViewModel_Factory(appCommonRepositoriesProvider, contentRepositoryProvider, activityRepositoryProvider, adRepositoryProvider, rankingRepositoryProvider, completableActionRepositoryProvider, whiteLabelRepositoryProvider, loggedInUserProvider, stringResourceProvider, iapAccessHelperProvider, applicationProvider);
  }

  /**
   * Constructs the view model from already resolved values without touching any provider. All
   * eleven parameter types are distinct, so a misordered call is a compile error rather than a
   * silent swap.
   */
  public static ContentCardCellViewModel newInstance(
      AppCommonRepositories appCommonRepositories, ContentRepository contentRepository,
      ActivityRepository activityRepository, AdRepository adRepository,
      RankingRepository rankingRepository,
      CompletableActionRepository completableActionRepository,
      WhiteLabelRepository whiteLabelRepository, ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, IIapAccessHelper iapAccessHelper,
      Application application) {
    return new ContentCardCellViewModel(appCommonRepositories, contentRepository, activityRepository, adRepository, rankingRepository, completableActionRepository, whiteLabelRepository, loggedInUserProvider, stringResourceProvider, iapAccessHelper, application);
  }
}
