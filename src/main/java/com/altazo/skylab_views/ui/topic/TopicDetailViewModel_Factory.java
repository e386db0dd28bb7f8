/*
 * Builds a new TopicDetailViewModel for Dagger each time get() is called, by resolving one
 * Provider per constructor dependency, twenty in all. The constructor stores the providers and
 * resolves none of them. get() resolves every provider and passes the results to newInstance,
 * which is the only place the view model constructor is called. The two create overloads differ
 * only in the Provider type they accept: the javax.inject version wraps each argument, and the
 * dagger.internal version passes them straight through. The argument order in every method must
 * match the view model constructor's parameter order, because all the parameters are passed by
 * position.
 */
package com.altazo.skylab_views.ui.topic;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.AppCommonRepositories;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.asset.AssetRepository;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.completableaction.CompletableActionRepository;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.skylab_views.di.clients.AlbumClient;
import com.altazo.skylab_views.ui.content.ICustomContentCheck;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory so that a component can ask for the view model through get(). This
 * class keeps no cache, so a call yields a shared object only if the caller adds scoping on top.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TopicDetailViewModel_Factory implements Factory<TopicDetailViewModel> {
  // Holds a Provider rather than an instance, as every field below does. The logged-in user source
  // is therefore looked up only when get() runs, and not when the factory is built.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IContentProvider> contentProvider;

  private final Provider<AppCommonRepositories> appCommonRepositoriesProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<AssetRepository> assetRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<CompletableActionRepository> completableActionRepositoryProvider;

  // The database helper is stored as a provider like the repositories above. If its binding is
  // unscoped, each view model may receive a different helper object.
  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<ICustomContentCheck> customContentCheckProvider;

  private final Provider<AlbumClient> albumClientProvider;

  // The Application is resolved per get() call like everything else. How many distinct instances
  // appear depends only on how the provider was bound.
  private final Provider<Application> applicationProvider;

  // The SavedStateHandle provider is read afresh on every get(). Each view model receives whatever
  // handle the provider returns at that moment, so the factory must not be reused across contexts
  // that need different handles.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // This is the twentieth and last dependency, which is why it is also the final argument of every
  // constructor, create and newInstance call.
  private final Provider<CommentRepository> commentRepositoryProvider;

  // Stores the providers without calling any of them, so building the factory does no dependency
  // work. Null arguments are not checked here; a null provider would only surface as a
  // NullPointerException once get() dereferences it.
  public TopicDetailViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<AssetRepository> assetRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<CompletableActionRepository> completableActionRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Gson> gsonProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ICustomContentCheck> customContentCheckProvider,
      Provider<AlbumClient> albumClientProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CommentRepository> commentRepositoryProvider) {
    // The assignments only copy references. Their order has no effect, since nothing is resolved
    // until get().
    this.loggedInUserProvider = loggedInUserProvider;
    this.contentProvider = contentProvider;
    this.appCommonRepositoriesProvider = appCommonRepositoriesProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.completableActionRepositoryProvider = completableActionRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.gsonProvider = gsonProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.customContentCheckProvider = customContentCheckProvider;
    this.albumClientProvider = albumClientProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  // Java evaluates the arguments left to right, so dependencies are resolved in the order they are
  // listed. If one provider throws, the providers after it are never called and no view model is
  // built. For example, if dbHelperProvider fails, the twelve providers before it have already run
  // but gsonProvider and the seven after it have not.
  @Override
  public TopicDetailViewModel get() {
    return newInstance(loggedInUserProvider.get(), contentProvider.get(), appCommonRepositoriesProvider.get(), contentRepositoryProvider.get(), activityRepositoryProvider.get(), connectionRepositoryProvider.get(), audienceRepositoryProvider.get(), adRepositoryProvider.get(), assetRepositoryProvider.get(), accountRepositoryProvider.get(), rankingRepositoryProvider.get(), completableActionRepositoryProvider.get(), dbHelperProvider.get(), gsonProvider.get(), whiteLabelRepositoryProvider.get(), customContentCheckProvider.get(), albumClientProvider.get(), applicationProvider.get(), savedStateHandleProvider.get(), commentRepositoryProvider.get());
  }

  // Entry point for callers that hold standard javax.inject providers rather than Dagger's own
  // Provider type.
  public static TopicDetailViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IContentProvider> contentProvider,
      javax.inject.Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<AssetRepository> assetRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<CompletableActionRepository> completableActionRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<ICustomContentCheck> customContentCheckProvider,
      javax.inject.Provider<AlbumClient> albumClientProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<CommentRepository> commentRepositoryProvider) {
    // Each argument is converted with Providers.asDaggerProvider so that the constructor, which
    // accepts only dagger.internal.Provider, can store it. The resulting factory behaves the same
    // as one built by the other overload.
    return new TopicDetailViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(contentProvider), Providers.asDaggerProvider(appCommonRepositoriesProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(assetRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(completableActionRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(customContentCheckProvider), Providers.asDaggerProvider(albumClientProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(commentRepositoryProvider));
  }

  // Overload for callers that already hold dagger.internal.Provider values. No conversion is
  // needed, so it forwards to the constructor unchanged.
  public static TopicDetailViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<AppCommonRepositories> appCommonRepositoriesProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<AssetRepository> assetRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<CompletableActionRepository> completableActionRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Gson> gsonProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ICustomContentCheck> customContentCheckProvider,
      Provider<AlbumClient> albumClientProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CommentRepository> commentRepositoryProvider) {
    // The arguments are passed in the same positional order as the constructor parameters.
    // Swapping two providers of compatible types here would compile but inject the wrong
    // dependency.
    return new TopicDetailViewModel_Factory(loggedInUserProvider, contentProvider, appCommonRepositoriesProvider, contentRepositoryProvider, activityRepositoryProvider, connectionRepositoryProvider, audienceRepositoryProvider, adRepositoryProvider, assetRepositoryProvider, accountRepositoryProvider, rankingRepositoryProvider, completableActionRepositoryProvider, dbHelperProvider, gsonProvider, whiteLabelRepositoryProvider, customContentCheckProvider, albumClientProvider, applicationProvider, savedStateHandleProvider, commentRepositoryProvider);
  }

  // Builds the view model from already-resolved dependencies. Both get() and any caller holding
  // concrete objects go through this single call site, so a change to the constructor's signature
  // only has to be mirrored here and in the parameter lists above.
  public static TopicDetailViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IContentProvider contentProvider, AppCommonRepositories appCommonRepositories,
      ContentRepository contentRepository, ActivityRepository activityRepository,
      ConnectionRepository connectionRepository, AudienceRepository audienceRepository,
      AdRepository adRepository, AssetRepository assetRepository,
      AccountRepository accountRepository, RankingRepository rankingRepository,
      CompletableActionRepository completableActionRepository, DatabaseHelper dbHelper, Gson gson,
      WhiteLabelRepository whiteLabelRepository, ICustomContentCheck customContentCheck,
      AlbumClient albumClient, Application application, SavedStateHandle savedStateHandle,
      CommentRepository commentRepository) {
    // Calls the view model constructor directly with the twenty values in declared order. No
    // values are checked or defaulted, so nulls pass through as given.
    return new TopicDetailViewModel(loggedInUserProvider, contentProvider, appCommonRepositories, contentRepository, activityRepository, connectionRepository, audienceRepository, adRepository, assetRepository, accountRepository, rankingRepository, completableActionRepository, dbHelper, gson, whiteLabelRepository, customContentCheck, albumClient, application, savedStateHandle, commentRepository);
  }
}
