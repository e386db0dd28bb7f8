/*
 * Builds SubscriptionsMarketplaceSearchViewModel instances for dependency injection. The factory
 * holds thirteen providers, one for each constructor argument. Each get() call asks every provider
 * for its current value in a fixed order and passes the results to newInstance, which calls the
 * constructor directly. The two create overloads differ only in the provider type they accept: the
 * javax.inject one wraps each argument with Providers.asDaggerProvider first, and the
 * dagger.internal one passes them through. Apart from the providers the factory keeps no state, so
 * one factory can be reused for any number of instances.
 */
package com.altazo.app.navigation.navgraph.builder;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.retailer.RetailerRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionsMarketplaceSearchViewModel_Factory implements Factory<SubscriptionsMarketplaceSearchViewModel> {
  // Provider fields are stored unopened and none is queried until get() runs, so building the
  // factory creates no repository, helper or handle.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<RetailerRepository> retailerRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Stores each provider as given, with no null checks; a null provider fails only later, when
  // get() calls it.
  public SubscriptionsMarketplaceSearchViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Every field is final, so a factory keeps this exact set of providers for its whole life.
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.retailerRepositoryProvider = retailerRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // Resolves all thirteen dependencies left to right, from loggedInUserProvider through
  // savedStateHandleProvider, then builds one new view model. Each call yields a fresh view model,
  // but whether two calls share a repository or helper depends only on how each provider is
  // scoped.
  @Override
  public SubscriptionsMarketplaceSearchViewModel get() {
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), offerRepositoryProvider.get(), contentRepositoryProvider.get(), chatRepositoryProvider.get(), activityRepositoryProvider.get(), adRepositoryProvider.get(), retailerRepositoryProvider.get(), applicationRepositoryProvider.get(), rankingRepositoryProvider.get(), dbHelperProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  // Overload for callers holding javax.inject.Provider values. Each one is wrapped by
  // Providers.asDaggerProvider so the factory's fields keep a single provider type.
  public static SubscriptionsMarketplaceSearchViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<OfferRepository> offerRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<RetailerRepository> retailerRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // The thirteen wrappings happen once per create call, not once per get(), so the adapting cost
    // is paid when the factory is built.
    return new SubscriptionsMarketplaceSearchViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(retailerRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  // Overload for dagger.internal.Provider arguments, which already match the field type and go to
  // the constructor unchanged, with no wrapping.
  public static SubscriptionsMarketplaceSearchViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SubscriptionsMarketplaceSearchViewModel_Factory(loggedInUserProvider, stringResourceProvider, offerRepositoryProvider, contentRepositoryProvider, chatRepositoryProvider, activityRepositoryProvider, adRepositoryProvider, retailerRepositoryProvider, applicationRepositoryProvider, rankingRepositoryProvider, dbHelperProvider, applicationProvider, savedStateHandleProvider);
  }

  // Builds the view model from values that are already resolved, with no providers involved. The
  // argument order mirrors the constructor, so code that already holds the dependencies can call
  // this directly.
  public static SubscriptionsMarketplaceSearchViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, IStringResourceProvider stringResourceProvider,
      OfferRepository offerRepository, ContentRepository contentRepository,
      ChatRepository chatRepository, ActivityRepository activityRepository,
      AdRepository adRepository, RetailerRepository retailerRepository,
      ApplicationRepository applicationRepository, RankingRepository rankingRepository,
      DatabaseHelper dbHelper, Application application, SavedStateHandle savedStateHandle) {
    return new SubscriptionsMarketplaceSearchViewModel(loggedInUserProvider, stringResourceProvider, offerRepository, contentRepository, chatRepository, activityRepository, adRepository, retailerRepository, applicationRepository, rankingRepository, dbHelper, application, savedStateHandle);
  }
}
