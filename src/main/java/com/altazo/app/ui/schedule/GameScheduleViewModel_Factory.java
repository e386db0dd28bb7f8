/*
 * Builds GameScheduleViewModel instances for Dagger from eight providers: the Application, six
 * repositories and the logged-in user provider. A create() overload stores the providers, and each
 * get() pulls one value from every provider and hands them to newInstance(), which calls the
 * constructor. The javax.inject overload of create() first wraps each provider with
 * Providers.asDaggerProvider, so both creation paths end at the same constructor.
 */
package com.altazo.app.ui.schedule;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GameScheduleViewModel_Factory implements Factory<GameScheduleViewModel> {
  /**
   * The factory holds providers rather than values, so dependencies are resolved at each get() and
   * not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  /**
   * This field holds a Provider like the others, even though its name lacks the Provider suffix.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * Only stores the providers. None of them is called until get().
   */
  public GameScheduleViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.applicationProvider = applicationProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  /**
   * Every call builds a new GameScheduleViewModel. The providers are read left to right in
   * constructor-parameter order, so a provider that throws stops the call before the constructor
   * runs.
   */
  @Override
  public GameScheduleViewModel get() {
    return newInstance(applicationProvider.get(), applicationRepositoryProvider.get(), contentRepositoryProvider.get(), chatRepositoryProvider.get(), activityRepositoryProvider.get(), adRepositoryProvider.get(), rankingRepositoryProvider.get(), loggedInUserProvider.get());
  }

  /**
   * Accepts standard javax.inject providers and adapts each one with Providers.asDaggerProvider,
   * so callers holding either provider type get the same kind of factory.
   */
  public static GameScheduleViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new GameScheduleViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider));
  }

  /**
   * Takes providers that are already Dagger's internal type and passes them to the constructor
   * unchanged, with no wrapping.
   */
  public static GameScheduleViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new GameScheduleViewModel_Factory(applicationProvider, applicationRepositoryProvider, contentRepositoryProvider, chatRepositoryProvider, activityRepositoryProvider, adRepositoryProvider, rankingRepositoryProvider, loggedInUserProvider);
  }

  /**
   * Builds the ViewModel directly without any providers. The parameter order must match the
   * GameScheduleViewModel constructor: Application first, logged-in user provider last. Every
   * parameter type is distinct, so a reordering fails to compile instead of silently swapping
   * values.
   */
  public static GameScheduleViewModel newInstance(Application application,
      ApplicationRepository applicationRepository, ContentRepository contentRepository,
      ChatRepository chatRepository, ActivityRepository activityRepository,
      AdRepository adRepository, RankingRepository rankingRepository,
      ILoggedInUserProvider loggedInUserProvider) {
    return new GameScheduleViewModel(application, applicationRepository, contentRepository, chatRepository, activityRepository, adRepository, rankingRepository, loggedInUserProvider);
  }
}
