/*
 * Builds ActivityCardCellViewModel objects for Dagger from thirteen injected dependencies. The
 * providers are fixed once at construction and kept in final fields. Each get() call asks every
 * provider for a value and hands the results to newInstance, which calls the view model
 * constructor. Two static create overloads build the factory, and the javax.inject one adapts its
 * providers first. Nothing is cached here, so every get() returns a new view model; whether the
 * dependencies inside it are shared depends on the providers passed in.
 */
package com.altazo.skylab_views.ui.card;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.achievement.AchievementRepository;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.completableaction.CompletableActionRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.views.di.iap.IIapAccessHelper;
import com.altazo.white_label.repository.ContentRepository;
import com.altazo.white_label.repository.SkylabActivityRepository;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityCardCellViewModel_Factory implements Factory<ActivityCardCellViewModel> {
  /**
   * Read on every get() call. The fields, the constructor, get(), both create overloads and
   * newInstance all list the dependencies in one order, so a new dependency has to be added to
   * each of them in the same position.
   */
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<SkylabActivityRepository> skylabActivityRepositoryProvider;

  /**
   * This ContentRepository comes from the white_label repository package, not the app_common one
   * that ContentCardCellViewModel_Factory uses, so the two card view models receive different
   * content repository types.
   */
  private final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * Supplies IStringResourceProvider values; this field and loggedInUserProvider carry no extra
   * Provider suffix, unlike the other fields.
   */
  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<CompletableActionRepository> completableActionRepositoryProvider;

  private final Provider<IIapAccessHelper> iapAccessHelperProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory resolves no
   * dependency. There is no null check here, so a null provider fails only with a
   * NullPointerException on the first get().
   */
  public ActivityCardCellViewModel_Factory(Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<SkylabActivityRepository> skylabActivityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<CompletableActionRepository> completableActionRepositoryProvider,
      Provider<IIapAccessHelper> iapAccessHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider, Provider<Gson> gsonProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.skylabActivityRepositoryProvider = skylabActivityRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.completableActionRepositoryProvider = completableActionRepositoryProvider;
    this.iapAccessHelperProvider = iapAccessHelperProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ActivityCardCellViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in exactly this order
    // on each call. If one of them throws, the ones after it are never called and no view model is
    // built.
    return newInstance(activityRepositoryProvider.get(), achievementRepositoryProvider.get(), skylabActivityRepositoryProvider.get(), contentRepositoryProvider.get(), stringResourceProvider.get(), audienceRepositoryProvider.get(), rankingRepositoryProvider.get(), completableActionRepositoryProvider.get(), iapAccessHelperProvider.get(), loggedInUserProvider.get(), whiteLabelRepositoryProvider.get(), applicationRepositoryProvider.get(), gsonProvider.get());
  }

  /**
   * Takes standard javax.inject providers and wraps each one with Providers.asDaggerProvider,
   * because the constructor accepts only dagger.internal.Provider values.
   */
  public static ActivityCardCellViewModel_Factory create(
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AchievementRepository> achievementRepositoryProvider,
      javax.inject.Provider<SkylabActivityRepository> skylabActivityRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<CompletableActionRepository> completableActionRepositoryProvider,
      javax.inject.Provider<IIapAccessHelper> iapAccessHelperProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new ActivityCardCellViewModel_Factory(Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(achievementRepositoryProvider), Providers.asDaggerProvider(skylabActivityRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(completableActionRepositoryProvider), Providers.asDaggerProvider(iapAccessHelperProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
  }

  /**
   * Passes dagger.internal providers straight to the constructor without wrapping. Callers that
   * already hold that provider type reach this overload and skip the adaptation step above.
   */
  public static ActivityCardCellViewModel_Factory create(
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<SkylabActivityRepository> skylabActivityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<CompletableActionRepository> completableActionRepositoryProvider,
      Provider<IIapAccessHelper> iapAccessHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider, Provider<Gson> gsonProvider) {
    return new ActivityCardCellViewModel_Factory(activityRepositoryProvider, achievementRepositoryProvider, skylabActivityRepositoryProvider, contentRepositoryProvider, stringResourceProvider, audienceRepositoryProvider, rankingRepositoryProvider, completableActionRepositoryProvider, iapAccessHelperProvider, loggedInUserProvider, whiteLabelRepositoryProvider, applicationRepositoryProvider, gsonProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved and bypasses the providers,
   * so it also accepts hand-made instances. Every parameter has a distinct type, so swapping two
   * arguments fails to compile instead of passing the wrong repository.
   */
  public static ActivityCardCellViewModel newInstance(ActivityRepository activityRepository,
      AchievementRepository achievementRepository,
      SkylabActivityRepository skylabActivityRepository, ContentRepository contentRepository,
      IStringResourceProvider stringResourceProvider, AudienceRepository audienceRepository,
      RankingRepository rankingRepository,
      CompletableActionRepository completableActionRepository, IIapAccessHelper iapAccessHelper,
      ILoggedInUserProvider loggedInUserProvider, WhiteLabelRepository whiteLabelRepository,
      ApplicationRepository applicationRepository, Gson gson) {
    return new ActivityCardCellViewModel(activityRepository, achievementRepository, skylabActivityRepository, contentRepository, stringResourceProvider, audienceRepository, rankingRepository, completableActionRepository, iapAccessHelper, loggedInUserProvider, whiteLabelRepository, applicationRepository, gson);
  }
}
