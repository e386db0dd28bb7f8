/*
 * Creates EventSearchViewModel instances for Dagger from ten stored providers, one for each
 * constructor parameter. A call to get() resolves every provider in turn and hands the values
 * positionally to newInstance, which invokes the view model constructor. The factory is built
 * through one of two static create overloads: one accepts javax.inject providers and adapts them
 * with Providers.asDaggerProvider, and the other accepts dagger.internal providers directly. Apart
 * from the ten final provider fields assigned in the constructor, no state is kept.
 */
package com.altazo.views.ui.events.search;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * As a Dagger Factory, this object stands in for an EventSearchViewModel provider when Dagger
 * wires the graph.
 */
public final class EventSearchViewModel_Factory implements Factory<EventSearchViewModel> {
  /**
   * Fields keep providers, not resolved objects, which defers each lookup to get(). They are
   * declared in the same order as the constructor and newInstance parameters.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * The database helper is resolved lazily like the rest, only when a view model is built.
   */
  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * This is the last positional argument in both the constructor and newInstance, so the three
   * lists must stay aligned.
   */
  private final Provider<Application> applicationProvider;

  public EventSearchViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    // The providers are assigned as given, with no null checks. A null provider surfaces as a
    // NullPointerException only when get() dereferences it.
    this.loggedInUserProvider = loggedInUserProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each invocation resolves all ten providers again, so any sharing of repositories between view
   * models comes from the providers' own scoping.
   */
  @Override
  public EventSearchViewModel get() {
    // The arguments are evaluated left to right, which calls the providers in field order. An
    // exception from any provider aborts construction and propagates to the caller.
    return newInstance(loggedInUserProvider.get(), offerRepositoryProvider.get(), adRepositoryProvider.get(), rankingRepositoryProvider.get(), activityRepositoryProvider.get(), applicationRepositoryProvider.get(), chatRepositoryProvider.get(), contentRepositoryProvider.get(), dbHelperProvider.get(), applicationProvider.get());
  }

  /**
   * This overload is used when the arguments are typed as javax.inject.Provider, and each one is
   * wrapped before being stored.
   */
  public static EventSearchViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<OfferRepository> offerRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Each javax.inject provider is converted with asDaggerProvider so that it fits the
    // dagger.internal.Provider fields. The conversions are listed in constructor order.
    return new EventSearchViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * This overload is used when the arguments are already dagger.internal.Provider instances, so
   * they are stored without conversion.
   */
  public static EventSearchViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    // Forwards the providers unchanged, in the same order the constructor declares them.
    return new EventSearchViewModel_Factory(loggedInUserProvider, offerRepositoryProvider, adRepositoryProvider, rankingRepositoryProvider, activityRepositoryProvider, applicationRepositoryProvider, chatRepositoryProvider, contentRepositoryProvider, dbHelperProvider, applicationProvider);
  }

  /**
   * Allows construction from already resolved dependencies, bypassing providers entirely.
   */
  public static EventSearchViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      OfferRepository offerRepository, AdRepository adRepository,
      RankingRepository rankingRepository, ActivityRepository activityRepository,
      ApplicationRepository applicationRepository, ChatRepository chatRepository,
      ContentRepository contentRepository, DatabaseHelper dbHelper, Application application) {
    // Passes the values through positionally, so a change to EventSearchViewModel's constructor
    // must also be made here and in get().
    return new EventSearchViewModel(loggedInUserProvider, offerRepository, adRepository, rankingRepository, activityRepository, applicationRepository, chatRepository, contentRepository, dbHelper, application);
  }
}
