/*
 * Creates MarketplaceSearchViewModel objects on demand. Thirteen providers, one per constructor
 * dependency, are stored once through the constructor or a create overload. Every get() draws one
 * value from each provider and passes them to newInstance, which calls the view model constructor.
 * The factory keeps nothing besides those final fields, so it has no mutable state, and each get()
 * call returns a newly constructed view model. The create overload that takes javax.inject
 * providers wraps them with Providers.asDaggerProvider first; the other overload stores them
 * unchanged.
 */
package com.altazo.views.ui.marketplace.search;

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
    "rawtypes"
})
public final class MarketplaceSearchViewModel_Factory implements Factory<MarketplaceSearchViewModel> {
  // Each field feeds the constructor parameter in the same position. The field itself is only
  // read, and its provider's get() runs on every factory get().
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

  // Here the Application provider comes before the SavedStateHandle provider, the reverse of the
  // order in MainViewModel_Factory. The fields, constructor, get(), both create overloads and
  // newInstance all keep this same order.
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // The provider references are taken without any check, so a null provider is only noticed when
  // get() dereferences it.
  public MarketplaceSearchViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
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

  @Override
  public MarketplaceSearchViewModel get() {
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), offerRepositoryProvider.get(), contentRepositoryProvider.get(), chatRepositoryProvider.get(), activityRepositoryProvider.get(), adRepositoryProvider.get(), retailerRepositoryProvider.get(), applicationRepositoryProvider.get(), rankingRepositoryProvider.get(), dbHelperProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  // Adapter entry point for javax.inject providers. Each of the thirteen is wrapped with
  // Providers.asDaggerProvider and handed to the constructor in the same order.
  public static MarketplaceSearchViewModel_Factory create(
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
    return new MarketplaceSearchViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(retailerRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  // Same as calling the constructor, for callers that already hold dagger.internal providers.
  public static MarketplaceSearchViewModel_Factory create(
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
    return new MarketplaceSearchViewModel_Factory(loggedInUserProvider, stringResourceProvider, offerRepositoryProvider, contentRepositoryProvider, chatRepositoryProvider, activityRepositoryProvider, adRepositoryProvider, retailerRepositoryProvider, applicationRepositoryProvider, rankingRepositoryProvider, dbHelperProvider, applicationProvider, savedStateHandleProvider);
  }

  // Builds the view model from ready-made dependencies without any provider lookups. Because get()
  // delegates here, any change to the MarketplaceSearchViewModel constructor must be mirrored in
  // this parameter list, in get(), in the fields and in both create overloads.
  public static MarketplaceSearchViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, OfferRepository offerRepository,
      ContentRepository contentRepository, ChatRepository chatRepository,
      ActivityRepository activityRepository, AdRepository adRepository,
      RetailerRepository retailerRepository, ApplicationRepository applicationRepository,
      RankingRepository rankingRepository, DatabaseHelper dbHelper, Application application,
      SavedStateHandle savedStateHandle) {
    return new MarketplaceSearchViewModel(loggedInUserProvider, stringResourceProvider, offerRepository, contentRepository, chatRepository, activityRepository, adRepository, retailerRepository, applicationRepository, rankingRepository, dbHelper, application, savedStateHandle);
  }
}
