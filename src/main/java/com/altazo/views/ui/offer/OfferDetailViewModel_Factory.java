/*
 * Builds OfferDetailViewModel instances from twenty providers. They cover the logged-in user,
 * string resources, a default offer source, a database helper, many repositories, a shopping cart
 * helper, the saved state handle and the Application. The constructor or a create overload stores
 * the providers. Then get() resolves every provider once and hands the twenty values to
 * newInstance, which forwards them positionally to the view model constructor. The same dependency
 * order runs through the fields, the constructor, get(), both create overloads and newInstance,
 * and any added or removed dependency must be changed in all of them.
 */
package com.altazo.views.ui.offer;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.AppCommonRepositories;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.offer.OfferRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.repository.user.UserRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.views.di.purchase.IShoppingCartHelper;
import com.altazo.views.ui.offer.di.DefaultOfferProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds no state besides the twenty provider fields, so one factory can produce any number of view
 * models. Each view model gets whatever its providers return at that moment.
 */
public final class OfferDetailViewModel_Factory implements Factory<OfferDetailViewModel> {
  /**
   * First in every argument list. All twenty dependency types differ, so a misordered argument
   * fails to compile rather than silently swapping two values.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * Supplies the string resource lookup through the IStringResourceProvider interface, so the
   * concrete implementation comes from its binding, not from this factory.
   */
  private final Provider<IStringResourceProvider> stringResourceProvider;

  /**
   * A provider of a DefaultOfferProvider, passed third. The view model receives the
   * DefaultOfferProvider object itself, reached through this extra level of providing.
   */
  private final Provider<DefaultOfferProvider> offerProvider;

  /**
   * Supplies the DatabaseHelper, passed fourth and named dbHelper in newInstance.
   */
  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * From here through the user repository, most fields carry repositories in the same positions
   * they take in newInstance.
   */
  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Supplies an AppCommonRepositories object, which the view model receives alongside the separate
   * repositories, not in place of them.
   */
  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  /**
   * Typed by the IShoppingCartHelper interface from the purchase package, so the implementation
   * used is chosen by its binding.
   */
  private final Provider<IShoppingCartHelper> shoppingCartHelperProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the SavedStateHandle, second to last in every argument list.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Last argument. It gives the view model the Android Application, not an Activity.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Only assigns the fields. No provider is called here, so no dependency is created until get()
   * runs.
   */
  public OfferDetailViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<DefaultOfferProvider> offerProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<IShoppingCartHelper> shoppingCartHelperProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.offerProvider = offerProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.shoppingCartHelperProvider = shoppingCartHelperProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call evaluates the twenty provider get() calls left to right, as Java requires for
   * arguments, and then constructs one new view model. If any provider throws, the later providers
   * are not called and no view model is built.
   */
  @Override
  public OfferDetailViewModel get() {
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), offerProvider.get(), dbHelperProvider.get(), offerRepositoryProvider.get(), activityRepositoryProvider.get(), adRepositoryProvider.get(), chatRepositoryProvider.get(), contentRepositoryProvider.get(), applicationRepositoryProvider.get(), commentRepositoryProvider.get(), accountRepositoryProvider.get(), appCommonRepositoriesProvider.get(), rankingRepositoryProvider.get(), shoppingCartHelperProvider.get(), connectionRepositoryProvider.get(), audienceRepositoryProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * For callers holding javax.inject providers. Each is wrapped with Providers.asDaggerProvider
   * and passed to the constructor in the same order.
   */
  public static OfferDetailViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<DefaultOfferProvider> offerProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<OfferRepository> offerRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<CommentRepository> commentRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<IShoppingCartHelper> shoppingCartHelperProvider,
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // The wrapping keeps each argument's position, so the mapping from parameter to field matches
    // the other overload.
    return new OfferDetailViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(offerProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(offerRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(commentRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(shoppingCartHelperProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Chosen when the arguments already have the dagger provider type. It forwards them unchanged to
   * the constructor.
   */
  public static OfferDetailViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<DefaultOfferProvider> offerProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<IShoppingCartHelper> shoppingCartHelperProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    // A direct pass-through, so this factory uses the providers exactly as given.
    return new OfferDetailViewModel_Factory(loggedInUserProvider, stringResourceProvider, offerProvider, dbHelperProvider, offerRepositoryProvider, activityRepositoryProvider, adRepositoryProvider, chatRepositoryProvider, contentRepositoryProvider, applicationRepositoryProvider, commentRepositoryProvider, accountRepositoryProvider, appCommonRepositoriesProvider, rankingRepositoryProvider, shoppingCartHelperProvider, connectionRepositoryProvider, audienceRepositoryProvider, userRepositoryProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * Static and free of providers, so ready dependencies can build the view model without a
   * factory. It only forwards to the constructor.
   */
  public static OfferDetailViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, DefaultOfferProvider offerProvider,
      DatabaseHelper dbHelper, OfferRepository offerRepository,
      ActivityRepository activityRepository, AdRepository adRepository,
      ChatRepository chatRepository, ContentRepository contentRepository,
      ApplicationRepository applicationRepository, CommentRepository commentRepository,
      AccountRepository accountRepository, AppCommonRepositories appCommonRepositories,
      RankingRepository rankingRepository, IShoppingCartHelper shoppingCartHelper,
      ConnectionRepository connectionRepository, AudienceRepository audienceRepository,
      UserRepository userRepository, SavedStateHandle savedStateHandle, Application application) {
    // The view model constructor receives the arguments in exactly this order, which matches the
    // field order above.
    return new OfferDetailViewModel(loggedInUserProvider, stringResourceProvider, offerProvider, dbHelper, offerRepository, activityRepository, adRepository, chatRepository, contentRepository, applicationRepository, commentRepository, accountRepository, appCommonRepositories, rankingRepository, shoppingCartHelper, connectionRepository, audienceRepository, userRepository, savedStateHandle, application);
  }
}
