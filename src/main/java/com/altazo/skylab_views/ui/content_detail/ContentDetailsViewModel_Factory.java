/*
 * Builds ContentDetailsViewModel instances for Dagger by holding one provider for each of the
 * ViewModel's twenty-two constructor dependencies. The create overloads assemble the factory, and
 * one of them first adapts javax.inject providers to Dagger's own Provider type. Each get() pulls
 * a value from every provider and passes the values to newInstance, which is the only place the
 * ViewModel constructor is called. The factory keeps no state beyond the providers fixed at
 * construction, so get() can be called any number of times, and each call yields a new ViewModel.
 */
package com.altazo.skylab_views.ui.content_detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.custom_list.CustomListRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;
import com.altazo.white_label.repository.ActionTasksRepository;
import com.altazo.white_label.repository.SkylabActivityRepository;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Unchecked and raw type warnings are silenced for the whole class. The field order below mirrors
 * the ViewModel constructor's parameter order, and get() and newInstance depend on that order.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentDetailsViewModel_Factory implements Factory<ContentDetailsViewModel> {
  // Each field holds a provider rather than an instance, so a dependency is resolved only when
  // get() runs, not when the factory is built. This lets one factory serve many ViewModel
  // creations with whatever each provider returns at that moment.
  private final Provider<IContentProvider> contentProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  // Like every field here it is final, so the set of dependencies cannot change after
  // construction.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IAdInfoProvider> adInfoProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  // This is a second ContentRepository, from the white_label package, separate from the app_common
  // ContentRepository above. The two are told apart only by their fully qualified type, so each
  // keeps its own provider.
  private final Provider<com.altazo.white_label.repository.ContentRepository> skylabContentRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<CustomListRepository> customListRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  // Supplies the Android Application. It sits between the repository providers, so only its
  // position in the argument lists ties it to the matching constructor parameter.
  private final Provider<Application> applicationProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<ActionTasksRepository> actionTasksRepositoryProvider;

  private final Provider<SkylabActivityRepository> skylabActivityRepositoryProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  // Comes last, matching the final constructor parameter, and is fetched on each get() call like
  // every other dependency.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Stores the providers without calling any of them, so building the factory creates no
  // dependencies. Both create overloads forward here in the same argument order.
  public ContentDetailsViewModel_Factory(Provider<IContentProvider> contentProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IAdInfoProvider> adInfoProvider, Provider<ContentRepository> contentRepositoryProvider,
      Provider<com.altazo.white_label.repository.ContentRepository> skylabContentRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider, Provider<Application> applicationProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      Provider<SkylabActivityRepository> skylabActivityRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // The constructor only assigns and makes no null checks, so a null provider shows up as a
    // NullPointerException at the first get() call rather than here.
    this.contentProvider = contentProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.adInfoProvider = adInfoProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.skylabContentRepositoryProvider = skylabContentRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.customListRepositoryProvider = customListRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.actionTasksRepositoryProvider = actionTasksRepositoryProvider;
    this.skylabActivityRepositoryProvider = skylabActivityRepositoryProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // Creates a fresh ContentDetailsViewModel on each call and caches nothing, so any sharing of the
  // objects passed in depends on the providers themselves.
  @Override
  public ContentDetailsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in field order. If
    // one throws, the providers after it are not called and no ViewModel is built. For example, if
    // gsonProvider fails, the twenty providers before it have already supplied values and only
    // savedStateHandleProvider is left uncalled.
    return newInstance(contentProvider.get(), stringResourceProvider.get(), loggedInUserProvider.get(), adInfoProvider.get(), contentRepositoryProvider.get(), skylabContentRepositoryProvider.get(), connectionRepositoryProvider.get(), chatRepositoryProvider.get(), activityRepositoryProvider.get(), accountRepositoryProvider.get(), applicationRepositoryProvider.get(), commentRepositoryProvider.get(), adRepositoryProvider.get(), customListRepositoryProvider.get(), rankingRepositoryProvider.get(), applicationProvider.get(), whiteLabelRepositoryProvider.get(), actionTasksRepositoryProvider.get(), skylabActivityRepositoryProvider.get(), audienceRepositoryProvider.get(), gsonProvider.get(), savedStateHandleProvider.get());
  }

  // Entry point for callers holding javax.inject providers. Each provider is wrapped with
  // Providers.asDaggerProvider so that it fits the Dagger Provider fields, and the wrapped
  // providers reach the constructor in unchanged order.
  public static ContentDetailsViewModel_Factory create(
      javax.inject.Provider<IContentProvider> contentProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IAdInfoProvider> adInfoProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<com.altazo.white_label.repository.ContentRepository> skylabContentRepositoryProvider,
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<CommentRepository> commentRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<CustomListRepository> customListRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      javax.inject.Provider<SkylabActivityRepository> skylabActivityRepositoryProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Wrapping happens once here, so later get() calls go through the adapted providers without
    // converting again.
    return new ContentDetailsViewModel_Factory(Providers.asDaggerProvider(contentProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(adInfoProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(skylabContentRepositoryProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(commentRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(customListRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(actionTasksRepositoryProvider), Providers.asDaggerProvider(skylabActivityRepositoryProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  // Overload for callers that already hold Dagger providers; it skips wrapping and passes them
  // straight to the constructor.
  public static ContentDetailsViewModel_Factory create(
      Provider<IContentProvider> contentProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IAdInfoProvider> adInfoProvider, Provider<ContentRepository> contentRepositoryProvider,
      Provider<com.altazo.white_label.repository.ContentRepository> skylabContentRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider, Provider<Application> applicationProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      Provider<SkylabActivityRepository> skylabActivityRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContentDetailsViewModel_Factory(contentProvider, stringResourceProvider, loggedInUserProvider, adInfoProvider, contentRepositoryProvider, skylabContentRepositoryProvider, connectionRepositoryProvider, chatRepositoryProvider, activityRepositoryProvider, accountRepositoryProvider, applicationRepositoryProvider, commentRepositoryProvider, adRepositoryProvider, customListRepositoryProvider, rankingRepositoryProvider, applicationProvider, whiteLabelRepositoryProvider, actionTasksRepositoryProvider, skylabActivityRepositoryProvider, audienceRepositoryProvider, gsonProvider, savedStateHandleProvider);
  }

  // Builds the ViewModel directly from ready instances, with no providers involved. get() goes
  // through it, and code that already holds every dependency can also call it. Arguments pass to
  // the constructor in the same order they arrive.
  public static ContentDetailsViewModel newInstance(IContentProvider contentProvider,
      IStringResourceProvider stringResourceProvider,
      ILoggedInUserProvider loggedInUserProvider, IAdInfoProvider adInfoProvider,
      ContentRepository contentRepository,
      com.altazo.white_label.repository.ContentRepository skylabContentRepository,
      ConnectionRepository connectionRepository, ChatRepository chatRepository,
      ActivityRepository activityRepository, AccountRepository accountRepository,
      ApplicationRepository applicationRepository, CommentRepository commentRepository,
      AdRepository adRepository, CustomListRepository customListRepository,
      RankingRepository rankingRepository, Application application,
      WhiteLabelRepository whiteLabelRepository, ActionTasksRepository actionTasksRepository,
      SkylabActivityRepository skylabActivityRepository, AudienceRepository audienceRepository,
      Gson gson, SavedStateHandle savedStateHandle) {
    // This is the factory's single constructor call. A change to the ViewModel's constructor
    // parameters therefore needs matching changes here, in get(), in the fields, and in both
    // create overloads.
    return new ContentDetailsViewModel(contentProvider, stringResourceProvider, loggedInUserProvider, adInfoProvider, contentRepository, skylabContentRepository, connectionRepository, chatRepository, activityRepository, accountRepository, applicationRepository, commentRepository, adRepository, customListRepository, rankingRepository, application, whiteLabelRepository, actionTasksRepository, skylabActivityRepository, audienceRepository, gson, savedStateHandle);
  }
}
