/*
 * Builds ScoresListViewModel instances for Dagger from nine providers: the logged-in user
 * provider, six repositories, a DatabaseHelper and the Application. A create() overload stores the
 * providers, and each get() reads one value from every provider and passes them to newInstance(),
 * which calls the constructor. The javax.inject overload of create() wraps each provider with
 * Providers.asDaggerProvider first, so both creation paths converge on the same constructor.
 */
package com.altazo.app.ui.scores;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ScoresListViewModel_Factory implements Factory<ScoresListViewModel> {
  /**
   * The fields follow the constructor's parameter order, which starts with the logged-in user
   * provider, unlike the schedule factory where the Application comes first.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  /**
   * This provider supplies the DatabaseHelper, the one dependency this ViewModel has beyond the
   * schedule ViewModel's set.
   */
  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers. No dependency is resolved until get().
   */
  public ScoresListViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call creates a new ScoresListViewModel. The nine providers are read left to right in
   * constructor order, DatabaseHelper second to last and Application last, and any provider that
   * throws aborts the call before construction.
   */
  @Override
  public ScoresListViewModel get() {
    return newInstance(loggedInUserProvider.get(), applicationRepositoryProvider.get(), contentRepositoryProvider.get(), chatRepositoryProvider.get(), activityRepositoryProvider.get(), adRepositoryProvider.get(), rankingRepositoryProvider.get(), dbHelperProvider.get(), applicationProvider.get());
  }

  /**
   * Accepts standard javax.inject providers and adapts each one with Providers.asDaggerProvider,
   * keeping the same nine-argument order as the constructor.
   */
  public static ScoresListViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ScoresListViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Takes providers that are already Dagger's internal type and passes them to the constructor
   * unchanged.
   */
  public static ScoresListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Application> applicationProvider) {
    return new ScoresListViewModel_Factory(loggedInUserProvider, applicationRepositoryProvider, contentRepositoryProvider, chatRepositoryProvider, activityRepositoryProvider, adRepositoryProvider, rankingRepositoryProvider, dbHelperProvider, applicationProvider);
  }

  /**
   * Builds the ViewModel directly without providers. The parameter order must match the
   * ScoresListViewModel constructor: logged-in user provider first, then the six repositories, the
   * DatabaseHelper, and the Application last. Each type is distinct, so a misordered call fails to
   * compile.
   */
  public static ScoresListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      ApplicationRepository applicationRepository, ContentRepository contentRepository,
      ChatRepository chatRepository, ActivityRepository activityRepository,
      AdRepository adRepository, RankingRepository rankingRepository, DatabaseHelper dbHelper,
      Application application) {
    return new ScoresListViewModel(loggedInUserProvider, applicationRepository, contentRepository, chatRepository, activityRepository, adRepository, rankingRepository, dbHelper, application);
  }
}
