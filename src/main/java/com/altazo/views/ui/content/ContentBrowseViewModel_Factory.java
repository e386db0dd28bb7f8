/*
 * Builds ContentBrowseViewModel for injection from twenty dependencies, each supplied by its own
 * provider. The constructor and both create overloads only store the providers. get() resolves
 * them one by one and hands the values to newInstance, the one place that calls the view model
 * constructor. The javax.inject overload of create adapts those providers so the class stores a
 * single provider type throughout. Keeping the parameter order identical across the constructor,
 * both create methods, get() and newInstance is the main rule to follow when this class changes.
 */
package com.altazo.views.ui.content;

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
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.retailer.RetailerRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.repository.user.UserRepository;
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider;
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory that builds ContentBrowseViewModel from twenty providers. None of them are
 * resolved until get() is called, and each call to get() resolves all of them again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentBrowseViewModel_Factory implements Factory<ContentBrowseViewModel> {
  // All twenty fields are final and written only by the constructor, so a factory never changes
  // after construction and can be shared between callers.
  private final Provider<IAdInfoProvider> adInfoProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AchievementRepository> achievementRepositoryProvider;

  // Provides the DatabaseHelper that newInstance receives as dbHelper, fifth in every parameter
  // list.
  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  // Account and user repository providers are neighbours of different types. Exchanging them in
  // one parameter list but not the others makes a type mismatch rather than a silent swap.
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RetailerRepository> retailerRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IUniversalExploreProvider> universalExploreProvider;

  private final Provider<IInterstitialProvider> interstitialProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  // The Application and SavedStateHandle providers come last in every list. Both are resolved only
  // at the end of get(), after the eighteen providers before them.
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // The order of these twenty parameters must match both newInstance and the
  // ContentBrowseViewModel constructor. Several neighbours are repository types, so a swap between
  // two of them is a compile error, but the order itself still has to be kept in step by hand.
  public ContentBrowseViewModel_Factory(Provider<IAdInfoProvider> adInfoProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IUniversalExploreProvider> universalExploreProvider,
      Provider<IInterstitialProvider> interstitialProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // These assignments only copy references; no provider is called, so building the factory
    // triggers no dependency creation and cannot fail on a provider's behalf.
    this.adInfoProvider = adInfoProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.retailerRepositoryProvider = retailerRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.universalExploreProvider = universalExploreProvider;
    this.interstitialProvider = interstitialProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // Arguments are evaluated left to right, so adInfoProvider.get() runs first and
  // savedStateHandleProvider.get() last. If, say, the eighth provider
  // (applicationRepositoryProvider) throws, the first seven values have already been resolved, the
  // remaining twelve providers are never called and no ContentBrowseViewModel is built. A null
  // provider field fails at its own position with a NullPointerException.
  @Override
  public ContentBrowseViewModel get() {
    return newInstance(adInfoProvider.get(), activityRepositoryProvider.get(), contentRepositoryProvider.get(), achievementRepositoryProvider.get(), dbHelperProvider.get(), chatRepositoryProvider.get(), adRepositoryProvider.get(), applicationRepositoryProvider.get(), offerRepositoryProvider.get(), accountRepositoryProvider.get(), userRepositoryProvider.get(), retailerRepositoryProvider.get(), rankingRepositoryProvider.get(), stringResourceProvider.get(), loggedInUserProvider.get(), universalExploreProvider.get(), interstitialProvider.get(), whiteLabelRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  // Overload for javax.inject providers. Each of the twenty is wrapped as a Dagger provider, in
  // the same order as the constructor, so all stored fields have one provider type.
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
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<RetailerRepository> retailerRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IUniversalExploreProvider> universalExploreProvider,
      javax.inject.Provider<IInterstitialProvider> interstitialProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Wrapping happens once, when the factory is created. Every later get() goes through the
    // wrappers rather than calling the javax.inject providers directly.
    return new ContentBrowseViewModel_Factory(Providers.asDaggerProvider(adInfoProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(achievementRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(retailerRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(universalExploreProvider), Providers.asDaggerProvider(interstitialProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  // Overload for Dagger providers; it passes all twenty straight to the constructor in the same
  // order, so it behaves exactly like calling the constructor.
  public static ContentBrowseViewModel_Factory create(Provider<IAdInfoProvider> adInfoProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IUniversalExploreProvider> universalExploreProvider,
      Provider<IInterstitialProvider> interstitialProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContentBrowseViewModel_Factory(adInfoProvider, activityRepositoryProvider, contentRepositoryProvider, achievementRepositoryProvider, dbHelperProvider, chatRepositoryProvider, adRepositoryProvider, applicationRepositoryProvider, offerRepositoryProvider, accountRepositoryProvider, userRepositoryProvider, retailerRepositoryProvider, rankingRepositoryProvider, stringResourceProvider, loggedInUserProvider, universalExploreProvider, interstitialProvider, whiteLabelRepositoryProvider, applicationProvider, savedStateHandleProvider);
  }

  // Builds the view model straight from concrete dependencies, without any providers. get() also
  // routes through here, so this method is the only path to the constructor used by this class.
  public static ContentBrowseViewModel newInstance(IAdInfoProvider adInfoProvider,
      ActivityRepository activityRepository, ContentRepository contentRepository,
      AchievementRepository achievementRepository, DatabaseHelper dbHelper,
      ChatRepository chatRepository, AdRepository adRepository,
      ApplicationRepository applicationRepository, OfferRepository offerRepository,
      AccountRepository accountRepository, UserRepository userRepository,
      RetailerRepository retailerRepository, RankingRepository rankingRepository,
      IStringResourceProvider stringResourceProvider, ILoggedInUserProvider loggedInUserProvider,
      IUniversalExploreProvider universalExploreProvider,
      IInterstitialProvider interstitialProvider, WhiteLabelRepository whiteLabelRepository,
      Application application,
      SavedStateHandle savedStateHandle) {
    // Passes every parameter through unchanged and in the same position to the
    // ContentBrowseViewModel constructor. No null checks are made here, so null arguments reach
    // the constructor as given.
    return new ContentBrowseViewModel(adInfoProvider, activityRepository, contentRepository, achievementRepository, dbHelper, chatRepository, adRepository, applicationRepository, offerRepository, accountRepository, userRepository, retailerRepository, rankingRepository, stringResourceProvider, loggedInUserProvider, universalExploreProvider, interstitialProvider, whiteLabelRepository, application, savedStateHandle);
  }
}
