/*
 * Builds ScoreDetailViewModel instances for Dagger from sixteen dependency providers. The
 * constructor only stores the providers; get() asks each one for a value and hands all of them to
 * newInstance, which calls the view model constructor. The two create overloads differ only in the
 * provider type they accept: one wraps javax.inject providers with Providers.asDaggerProvider, and
 * the other passes Dagger providers through unchanged. The only state is the final provider
 * fields, and each get() call builds a new view model, so whether dependencies are shared depends
 * on how each provider is scoped.
 */
package com.altazo.app.ui.scores.detail;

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
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.retailer.RetailerRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The suppressed names only silence compiler and IDE warnings about raw or unchecked types and
 * Kotlin internals, and have no effect at runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScoreDetailViewModel_Factory implements Factory<ScoreDetailViewModel> {
  // Each field holds a provider rather than a value, so nothing is fetched until get() runs, and a
  // provider that returns a fresh object on every call gives each view model its own copy.
  private final Provider<Application> applicationProvider;

  // The handle is fetched again on every get(), so each view model receives whatever this provider
  // yields at that moment rather than one stored handle.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<RetailerRepository> retailerRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  // This is the last argument to newInstance, matching the last parameter of the view model
  // constructor; the field order here is the order the values are passed.
  private final Provider<DatabaseHelper> dbHelperProvider;

  // Only stores the providers and calls none of them, so creating the factory does no work and
  // builds no dependency. No null check is made, so a null provider fails with a
  // NullPointerException only when get() is called.
  public ScoreDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    // Each assignment pairs a parameter with the field of the same type; swapping two of them
    // would pass the wrong dependency or fail to compile where the types differ.
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.retailerRepositoryProvider = retailerRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  // Java evaluates the arguments left to right, so the providers run in declaration order, from
  // application through dbHelper. If one throws, the later ones are not called and no view model
  // is built.
  @Override
  public ScoreDetailViewModel get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), loggedInUserProvider.get(), stringResourceProvider.get(), contentRepositoryProvider.get(), activityRepositoryProvider.get(), commentRepositoryProvider.get(), adRepositoryProvider.get(), accountRepositoryProvider.get(), applicationRepositoryProvider.get(), chatRepositoryProvider.get(), retailerRepositoryProvider.get(), rankingRepositoryProvider.get(), connectionRepositoryProvider.get(), audienceRepositoryProvider.get(), dbHelperProvider.get());
  }

  // Lets a caller that holds standard javax.inject providers get a factory: each provider is
  // wrapped as a Dagger provider, so get() later reads values through the wrappers.
  public static ScoreDetailViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<CommentRepository> commentRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<RetailerRepository> retailerRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider) {
    return new ScoreDetailViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(commentRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(retailerRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider));
  }

  // Takes Dagger providers as they are, with no wrapping. Because both overloads have sixteen
  // parameters, the compiler picks one by the static provider type of the arguments.
  public static ScoreDetailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<RetailerRepository> retailerRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new ScoreDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, loggedInUserProvider, stringResourceProvider, contentRepositoryProvider, activityRepositoryProvider, commentRepositoryProvider, adRepositoryProvider, accountRepositoryProvider, applicationRepositoryProvider, chatRepositoryProvider, retailerRepositoryProvider, rankingRepositoryProvider, connectionRepositoryProvider, audienceRepositoryProvider, dbHelperProvider);
  }

  // Builds a view model from values that already exist, without going through any provider. The
  // arguments are passed unchanged and in the same order to the ScoreDetailViewModel constructor.
  public static ScoreDetailViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, ContentRepository contentRepository,
      ActivityRepository activityRepository, CommentRepository commentRepository,
      AdRepository adRepository, AccountRepository accountRepository,
      ApplicationRepository applicationRepository, ChatRepository chatRepository,
      RetailerRepository retailerRepository, RankingRepository rankingRepository,
      ConnectionRepository connectionRepository, AudienceRepository audienceRepository,
      DatabaseHelper dbHelper) {
    return new ScoreDetailViewModel(application, savedStateHandle, loggedInUserProvider, stringResourceProvider, contentRepository, activityRepository, commentRepository, adRepository, accountRepository, applicationRepository, chatRepository, retailerRepository, rankingRepository, connectionRepository, audienceRepository, dbHelper);
  }
}
