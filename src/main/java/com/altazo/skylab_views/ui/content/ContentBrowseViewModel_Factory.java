/*
 * Builds ContentBrowseViewModel instances for dependency injection from 23 dependencies, from
 * repositories and a database helper to the Application and a SavedStateHandle. The constructor
 * only stores one provider per dependency. get() resolves all of them and passes the results by
 * position to newInstance, which calls the view model's constructor. Two create overloads build
 * the factory from javax.inject or Dagger providers. The constructor, both create methods, get and
 * newInstance share one parameter order, so adding, removing or reordering a dependency means
 * changing all five.
 */
package com.altazo.skylab_views.ui.content;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.achievement.AchievementRepository;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.favorite.FavoritableRepository;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.retailer.RetailerRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.repository.user.UserRepository;
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider;
import com.altazo.skylab_views.di.clients.AlbumClient;
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContentBrowseViewModel_Factory implements Factory<ContentBrowseViewModel> {
  // Each of the 23 fields holds a provider, not a resolved object, so creating the factory never
  // constructs a dependency; that happens only inside get(). The fields are final and set once, so
  // one factory can serve any number of get() calls.
  private final Provider<IAdInfoProvider> adInfoProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  // ApplicationRepository, in position 8, is separate from the Application in position 22. Their
  // provider types differ, so swapping them fails to compile.
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<FavoritableRepository> favoritableRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RetailerRepository> retailerRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  // From here through interstitialProvider the dependencies are interfaces, so the view model gets
  // whatever implementation the binding supplies.
  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IUniversalExploreProvider> universalExploreProvider;

  private final Provider<IInterstitialProvider> interstitialProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  // ICustomContentCheck is used without an import, so it resolves in this same package.
  private final Provider<ICustomContentCheck> customContentCheckProvider;

  private final Provider<AlbumClient> albumClientProvider;

  private final Provider<Application> applicationProvider;

  // SavedStateHandle comes last in every parameter list here. Its provider is called only when
  // get() builds a view model, so each view model gets whatever handle the provider returns at
  // that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Stores the 23 providers without calling any of them and without null checks, so a null
  // provider surfaces as a NullPointerException only once get() runs.
  public ContentBrowseViewModel_Factory(Provider<IAdInfoProvider> adInfoProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<FavoritableRepository> favoritableRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IUniversalExploreProvider> universalExploreProvider,
      Provider<IInterstitialProvider> interstitialProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ICustomContentCheck> customContentCheckProvider,
      Provider<AlbumClient> albumClientProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each parameter's generic type matches only its own field, so a crossed assignment does not
    // compile.
    this.adInfoProvider = adInfoProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.favoritableRepositoryProvider = favoritableRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.retailerRepositoryProvider = retailerRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.universalExploreProvider = universalExploreProvider;
    this.interstitialProvider = interstitialProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.customContentCheckProvider = customContentCheckProvider;
    this.albumClientProvider = albumClientProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // Resolves every dependency and builds one new ContentBrowseViewModel per call. The factory
  // caches nothing, so whether two view models share a dependency depends on that provider's
  // binding.
  @Override
  public ContentBrowseViewModel get() {
    // Java evaluates arguments left to right, so adInfoProvider is resolved first and
    // savedStateHandleProvider last. If any get() throws, the remaining providers are never called
    // and no view model is made.
    return newInstance(adInfoProvider.get(), activityRepositoryProvider.get(), contentRepositoryProvider.get(), achievementRepositoryProvider.get(), dbHelperProvider.get(), chatRepositoryProvider.get(), adRepositoryProvider.get(), applicationRepositoryProvider.get(), offerRepositoryProvider.get(), favoritableRepositoryProvider.get(), accountRepositoryProvider.get(), userRepositoryProvider.get(), retailerRepositoryProvider.get(), rankingRepositoryProvider.get(), stringResourceProvider.get(), loggedInUserProvider.get(), universalExploreProvider.get(), interstitialProvider.get(), whiteLabelRepositoryProvider.get(), customContentCheckProvider.get(), albumClientProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  // Overload for callers holding javax.inject providers; it differs from the other create only in
  // its declared parameter types.
  public static ContentBrowseViewModel_Factory create(
      javax.inject.Provider<IAdInfoProvider> adInfoProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<AchievementRepository> achievementRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<OfferRepository> offerRepositoryProvider,
      javax.inject.Provider<FavoritableRepository> favoritableRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<RetailerRepository> retailerRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IUniversalExploreProvider> universalExploreProvider,
      javax.inject.Provider<IInterstitialProvider> interstitialProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<ICustomContentCheck> customContentCheckProvider,
      javax.inject.Provider<AlbumClient> albumClientProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider as a Dagger Provider, in the
    // 23-slot order the constructor expects.
    return new ContentBrowseViewModel_Factory(Providers.asDaggerProvider(adInfoProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(achievementRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(favoritableRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(retailerRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(universalExploreProvider), Providers.asDaggerProvider(interstitialProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(customContentCheckProvider), Providers.asDaggerProvider(albumClientProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  // Overload for Dagger providers, which go to the constructor unchanged with no wrapping.
  public static ContentBrowseViewModel_Factory create(Provider<IAdInfoProvider> adInfoProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<FavoritableRepository> favoritableRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IUniversalExploreProvider> universalExploreProvider,
      Provider<IInterstitialProvider> interstitialProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ICustomContentCheck> customContentCheckProvider,
      Provider<AlbumClient> albumClientProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContentBrowseViewModel_Factory(adInfoProvider, activityRepositoryProvider, contentRepositoryProvider, achievementRepositoryProvider, dbHelperProvider, chatRepositoryProvider, adRepositoryProvider, applicationRepositoryProvider, offerRepositoryProvider, favoritableRepositoryProvider, accountRepositoryProvider, userRepositoryProvider, retailerRepositoryProvider, rankingRepositoryProvider, stringResourceProvider, loggedInUserProvider, universalExploreProvider, interstitialProvider, whiteLabelRepositoryProvider, customContentCheckProvider, albumClientProvider, applicationProvider, savedStateHandleProvider);
  }

  // Static construction path for callers that already hold all 23 instances. get() also goes
  // through it, so the factory calls the view model's constructor in one place only.
  public static ContentBrowseViewModel newInstance(IAdInfoProvider adInfoProvider,
      ActivityRepository activityRepository, ContentRepository contentRepository,
      AchievementRepository achievementRepository, DatabaseHelper dbHelper,
      ChatRepository chatRepository, AdRepository adRepository,
      ApplicationRepository applicationRepository, OfferRepository offerRepository,
      FavoritableRepository favoritableRepository, AccountRepository accountRepository,
      UserRepository userRepository, RetailerRepository retailerRepository,
      RankingRepository rankingRepository, IStringResourceProvider stringResourceProvider,
      ILoggedInUserProvider loggedInUserProvider,
      IUniversalExploreProvider universalExploreProvider, IInterstitialProvider interstitialProvider,
      WhiteLabelRepository whiteLabelRepository, ICustomContentCheck customContentCheck,
      AlbumClient albumClient, Application application, SavedStateHandle savedStateHandle) {
    // Passes all 23 arguments straight through with no checks or defaults, so null arguments reach
    // the view model unchanged.
    return new ContentBrowseViewModel(adInfoProvider, activityRepository, contentRepository, achievementRepository, dbHelper, chatRepository, adRepository, applicationRepository, offerRepository, favoritableRepository, accountRepository, userRepository, retailerRepository, rankingRepository, stringResourceProvider, loggedInUserProvider, universalExploreProvider, interstitialProvider, whiteLabelRepository, customContentCheck, albumClient, application, savedStateHandle);
  }
}
