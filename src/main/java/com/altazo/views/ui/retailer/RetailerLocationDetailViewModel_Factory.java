/*
 * Builds RetailerLocationDetailViewModel objects for Dagger. It stores one provider for each view
 * model constructor argument, and each get() call asks every provider for a value and passes the
 * values to newInstance, which calls the constructor. The two create overloads produce the
 * factory. One takes javax.inject providers and wraps each with Providers.asDaggerProvider; the
 * other takes dagger.internal providers and passes them through unchanged. The factory holds no
 * state besides the providers, so whether two view models share a dependency depends only on how
 * each provider is scoped.
 */
package com.altazo.views.ui.retailer;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.custom_list.personal.IPersonalCustomListRepository;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.views.ui.retailer.di.DefaultRetailerLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * These suppressions silence compiler warnings about unchecked or raw generic use, casts and
 * Kotlin-internal access across the provider-based code below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RetailerLocationDetailViewModel_Factory implements Factory<RetailerLocationDetailViewModel> {
  // The eighteen provider fields are final and set only in the constructor. Each get() call reads
  // every one of them, so a field that is never assigned a usable provider breaks every view model
  // build.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<DefaultRetailerLocationProvider> retailerProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<IPersonalCustomListRepository> personalCustomListRepositoryProvider;

  // The constructor only stores the providers and calls none of them, so no dependency is resolved
  // until get() runs. The parameter order is the same as in get(), create and newInstance, and
  // these lists must be kept aligned when an argument is added or moved.
  public RetailerLocationDetailViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<DefaultRetailerLocationProvider> retailerProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<OfferRepository> offerRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> applicationProvider,
      Provider<IPersonalCustomListRepository> personalCustomListRepositoryProvider) {
    // Each assignment copies a parameter straight into its field with no check. A null provider is
    // stored as it is and only fails with a NullPointerException when get() calls it.
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.retailerProvider = retailerProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.personalCustomListRepositoryProvider = personalCustomListRepositoryProvider;
  }

  // Every call builds a new view model, with no caching here. Whether its dependencies are new
  // objects depends on each provider's own scoping.
  @Override
  public RetailerLocationDetailViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in field order, from the
    // logged-in user provider through to the personal custom list repository. If any provider
    // throws, the providers after it are never called and no view model is built.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), retailerProvider.get(), dbHelperProvider.get(), offerRepositoryProvider.get(), activityRepositoryProvider.get(), adRepositoryProvider.get(), chatRepositoryProvider.get(), contentRepositoryProvider.get(), commentRepositoryProvider.get(), accountRepositoryProvider.get(), connectionRepositoryProvider.get(), audienceRepositoryProvider.get(), applicationRepositoryProvider.get(), rankingRepositoryProvider.get(), savedStateHandleProvider.get(), applicationProvider.get(), personalCustomListRepositoryProvider.get());
  }

  // This overload accepts javax.inject.Provider values and converts each one with
  // Providers.asDaggerProvider, so the constructor only ever stores dagger.internal.Provider
  // values. Callers holding standard injection providers use this entry point.
  public static RetailerLocationDetailViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<DefaultRetailerLocationProvider> retailerProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<OfferRepository> offerRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<CommentRepository> commentRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<IPersonalCustomListRepository> personalCustomListRepositoryProvider) {
    // The wrapped providers are passed in the same positional order as the parameters. Swapping
    // two of them here would feed the wrong provider to a constructor slot only if their types
    // were compatible.
    return new RetailerLocationDetailViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(retailerProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(commentRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(personalCustomListRepositoryProvider));
  }

  // This overload takes dagger.internal.Provider values and passes them through without wrapping.
  // Java picks between the two create methods by the static type of the arguments, so callers that
  // already hold Dagger providers avoid the adapter step.
  public static RetailerLocationDetailViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<DefaultRetailerLocationProvider> retailerProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<OfferRepository> offerRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> applicationProvider,
      Provider<IPersonalCustomListRepository> personalCustomListRepositoryProvider) {
    return new RetailerLocationDetailViewModel_Factory(loggedInUserProvider, stringResourceProvider, retailerProvider, dbHelperProvider, offerRepositoryProvider, activityRepositoryProvider, adRepositoryProvider, chatRepositoryProvider, contentRepositoryProvider, commentRepositoryProvider, accountRepositoryProvider, connectionRepositoryProvider, audienceRepositoryProvider, applicationRepositoryProvider, rankingRepositoryProvider, savedStateHandleProvider, applicationProvider, personalCustomListRepositoryProvider);
  }

  // This builds the view model from values that are already resolved and skips the providers
  // completely. get() funnels through here, and callers that already hold the eighteen
  // dependencies can call it directly.
  public static RetailerLocationDetailViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, IStringResourceProvider stringResourceProvider,
      DefaultRetailerLocationProvider retailerProvider, DatabaseHelper dbHelper,
      OfferRepository offerRepository, ActivityRepository activityRepository,
      AdRepository adRepository, ChatRepository chatRepository, ContentRepository contentRepository,
      CommentRepository commentRepository, AccountRepository accountRepository,
      ConnectionRepository connectionRepository, AudienceRepository audienceRepository,
      ApplicationRepository applicationRepository, RankingRepository rankingRepository,
      SavedStateHandle savedStateHandle, Application application,
      IPersonalCustomListRepository personalCustomListRepository) {
    // The arguments reach the view model constructor in the order they were received. The local
    // parameter is named dbHelper, while the field is dbHelperProvider.
    return new RetailerLocationDetailViewModel(loggedInUserProvider, stringResourceProvider, retailerProvider, dbHelper, offerRepository, activityRepository, adRepository, chatRepository, contentRepository, commentRepository, accountRepository, connectionRepository, audienceRepository, applicationRepository, rankingRepository, savedStateHandle, application, personalCustomListRepository);
  }
}
