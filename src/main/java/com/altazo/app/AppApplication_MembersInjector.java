/*
 * Fills the dependency fields of an AppApplication from eight providers. The providers are stored
 * once at construction, either passed straight through one create overload or, in the other,
 * wrapped from javax.inject providers into Dagger providers. Each injectMembers call asks every
 * provider for a value with get and writes it into the instance. The first three values go through
 * the static setters of AppCommonApplication_MembersInjector and the other five through this
 * class's own static setters. No state beyond the providers is kept, so one injector can serve
 * repeated calls.
 */
package com.altazo.app;

import androidx.hilt.work.HiltWorkerFactory;

import com.altazo.app_common.AppCommonApplication_MembersInjector;
import com.altazo.app_common.di.IFamilyFetcher;
import com.altazo.app_common.network.DeepLinkClient;
import com.altazo.app_common.repository.achievement.AchievementRepository;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.analytic.AnalyticRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.views.utility.deeplink.IDeepLinkDefinitionProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppApplication_MembersInjector implements MembersInjector<AppApplication> {
  /**
   * Each provider field is set once in the constructor and read only in injectMembers; none is
   * checked for null, so a null provider fails with a NullPointerException on first injection.
   */
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AnalyticRepository> anaylticRepositoryProvider;

  private final Provider<IFamilyFetcher> familyFetcherProvider;

  /**
   * From here on, the providers feed fields that this class assigns itself rather than through the
   * common injector.
   */
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<IDeepLinkDefinitionProvider> deepLinkDefinitionProvider;

  private final Provider<DeepLinkClient> deepLinkClientProvider;

  /**
   * Providers are only stored here, not called, so no dependency is created until injectMembers
   * runs.
   */
  public AppApplication_MembersInjector(Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AnalyticRepository> anaylticRepositoryProvider,
      Provider<IFamilyFetcher> familyFetcherProvider, Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<IDeepLinkDefinitionProvider> deepLinkDefinitionProvider,
      Provider<DeepLinkClient> deepLinkClientProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.anaylticRepositoryProvider = anaylticRepositoryProvider;
    this.familyFetcherProvider = familyFetcherProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.deepLinkDefinitionProvider = deepLinkDefinitionProvider;
    this.deepLinkClientProvider = deepLinkClientProvider;
  }

  public static MembersInjector<AppApplication> create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AnalyticRepository> anaylticRepositoryProvider,
      Provider<IFamilyFetcher> familyFetcherProvider, Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<IDeepLinkDefinitionProvider> deepLinkDefinitionProvider,
      Provider<DeepLinkClient> deepLinkClientProvider) {
    return new AppApplication_MembersInjector(applicationRepositoryProvider, anaylticRepositoryProvider, familyFetcherProvider, workerFactoryProvider, activityRepositoryProvider, achievementRepositoryProvider, deepLinkDefinitionProvider, deepLinkClientProvider);
  }

  /**
   * Overload for javax.inject providers: each is wrapped with Providers.asDaggerProvider so the
   * single constructor and the field types stay Dagger Provider.
   */
  public static MembersInjector<AppApplication> create(
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<AnalyticRepository> anaylticRepositoryProvider,
      javax.inject.Provider<IFamilyFetcher> familyFetcherProvider,
      javax.inject.Provider<HiltWorkerFactory> workerFactoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AchievementRepository> achievementRepositoryProvider,
      javax.inject.Provider<IDeepLinkDefinitionProvider> deepLinkDefinitionProvider,
      javax.inject.Provider<DeepLinkClient> deepLinkClientProvider) {
    return new AppApplication_MembersInjector(Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(anaylticRepositoryProvider), Providers.asDaggerProvider(familyFetcherProvider), Providers.asDaggerProvider(workerFactoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(achievementRepositoryProvider), Providers.asDaggerProvider(deepLinkDefinitionProvider), Providers.asDaggerProvider(deepLinkClientProvider));
  }

  @Override
  public void injectMembers(AppApplication instance) {
    // Values from the common injector are set before the app-specific ones; get is called once per
    // field per injection, so whether a shared or fresh object arrives depends on how that binding
    // is scoped.
    AppCommonApplication_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    AppCommonApplication_MembersInjector.injectAnaylticRepository(instance, anaylticRepositoryProvider.get());
    AppCommonApplication_MembersInjector.injectFamilyFetcher(instance, familyFetcherProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectActivityRepository(instance, activityRepositoryProvider.get());
    injectAchievementRepository(instance, achievementRepositoryProvider.get());
    injectDeepLinkDefinitionProvider(instance, deepLinkDefinitionProvider.get());
    injectDeepLinkClient(instance, deepLinkClientProvider.get());
  }

  /**
   * The setters are public and static so a single field can be assigned without building an
   * injector; they write the field directly and throw NullPointerException on a null instance.
   */
  public static void injectWorkerFactory(AppApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectActivityRepository(AppApplication instance,
      ActivityRepository activityRepository) {
    instance.activityRepository = activityRepository;
  }

  public static void injectAchievementRepository(AppApplication instance,
      AchievementRepository achievementRepository) {
    instance.achievementRepository = achievementRepository;
  }

  public static void injectDeepLinkDefinitionProvider(AppApplication instance,
      IDeepLinkDefinitionProvider deepLinkDefinitionProvider) {
    instance.deepLinkDefinitionProvider = deepLinkDefinitionProvider;
  }

  public static void injectDeepLinkClient(AppApplication instance, DeepLinkClient deepLinkClient) {
    instance.deepLinkClient = deepLinkClient;
  }
}
