/*
 * Builds ContentDetailsViewModel for Dagger from seventeen providers: content, strings, the
 * logged-in user, ad info, eleven repositories, the Application and a SavedStateHandle. The
 * constructor stores the providers. get resolves one value from each in declaration order and
 * hands them to newInstance, which calls the view model's constructor in the same order. No result
 * is kept, so each get call builds a new view model. The two create overloads differ only in
 * provider type: javax.inject providers are wrapped with Providers.asDaggerProvider, while Dagger
 * providers are stored directly.
 */
package com.altazo.views.ui.content_detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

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

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContentDetailsViewModel_Factory implements Factory<ContentDetailsViewModel> {
  /**
   * This dependency is typed by the IContentProvider interface, so the implementation the view
   * model receives is whatever Dagger has bound to that interface.
   */
  private final Provider<IContentProvider> contentProvider;

  /**
   * Like contentProvider, this and the next two fields are interface-typed; each concrete object
   * comes from its Dagger binding.
   */
  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IAdInfoProvider> adInfoProvider;

  /**
   * The eleven repository providers, from here through rankingRepositoryProvider, are each called
   * once per get.
   */
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * This is distinct from applicationProvider below: it resolves ApplicationRepository, not the
   * Android Application.
   */
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<CustomListRepository> customListRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  /**
   * This supplies the Android Application object, which the view model receives as an ordinary
   * constructor argument.
   */
  private final Provider<Application> applicationProvider;

  /**
   * This is the last parameter everywhere, so get resolves the SavedStateHandle after every other
   * dependency.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor takes providers in the same order as the fields and as
   * ContentDetailsViewModel's constructor; both create overloads feed it.
   */
  public ContentDetailsViewModel_Factory(Provider<IContentProvider> contentProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IAdInfoProvider> adInfoProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // These assignments only store references and call no provider, so no dependency is resolved
    // until get runs.
    this.contentProvider = contentProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.adInfoProvider = adInfoProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.customListRepositoryProvider = customListRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.applicationProvider = applicationProvider;
    // The fields are final, so the factory's providers never change after construction.
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContentDetailsViewModel get() {
    // Seventeen provider calls run left to right; if one throws, the rest are skipped and no view
    // model is made. For example, an exception from the fifth, contentRepositoryProvider, leaves
    // chatRepositoryProvider and every later one uncalled.
    return newInstance(contentProvider.get(), stringResourceProvider.get(), loggedInUserProvider.get(), adInfoProvider.get(), contentRepositoryProvider.get(), chatRepositoryProvider.get(), activityRepositoryProvider.get(), accountRepositoryProvider.get(), applicationRepositoryProvider.get(), commentRepositoryProvider.get(), adRepositoryProvider.get(), audienceRepositoryProvider.get(), connectionRepositoryProvider.get(), customListRepositoryProvider.get(), rankingRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Overload for javax.inject.Provider arguments: each of the seventeen passes through
   * Providers.asDaggerProvider, so the constructor receives Dagger's Provider type.
   */
  public static ContentDetailsViewModel_Factory create(
      javax.inject.Provider<IContentProvider> contentProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IAdInfoProvider> adInfoProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<CommentRepository> commentRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider,
      javax.inject.Provider<CustomListRepository> customListRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Wrapping keeps the argument order unchanged: position n in this call is position n in the
    // constructor.
    return new ContentDetailsViewModel_Factory(Providers.asDaggerProvider(contentProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(adInfoProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(commentRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(customListRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Overload for arguments that are already Dagger Providers; they go to the constructor
   * unchanged, and Java chooses between the two overloads by the arguments' static types.
   */
  public static ContentDetailsViewModel_Factory create(Provider<IContentProvider> contentProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IAdInfoProvider> adInfoProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContentDetailsViewModel_Factory(contentProvider, stringResourceProvider, loggedInUserProvider, adInfoProvider, contentRepositoryProvider, chatRepositoryProvider, activityRepositoryProvider, accountRepositoryProvider, applicationRepositoryProvider, commentRepositoryProvider, adRepositoryProvider, audienceRepositoryProvider, connectionRepositoryProvider, customListRepositoryProvider, rankingRepositoryProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Constructs directly from already resolved values; get funnels through here, and callers
   * holding the values can use it without providers.
   */
  public static ContentDetailsViewModel newInstance(IContentProvider contentProvider,
      IStringResourceProvider stringResourceProvider, ILoggedInUserProvider loggedInUserProvider,
      IAdInfoProvider adInfoProvider, ContentRepository contentRepository,
      ChatRepository chatRepository, ActivityRepository activityRepository,
      AccountRepository accountRepository, ApplicationRepository applicationRepository,
      CommentRepository commentRepository, AdRepository adRepository,
      AudienceRepository audienceRepository, ConnectionRepository connectionRepository,
      CustomListRepository customListRepository, RankingRepository rankingRepository,
      Application application, SavedStateHandle savedStateHandle) {
    // The view model's constructor receives every dependency at once, and this factory keeps no
    // reference to the result.
    return new ContentDetailsViewModel(contentProvider, stringResourceProvider, loggedInUserProvider, adInfoProvider, contentRepository, chatRepository, activityRepository, accountRepository, applicationRepository, commentRepository, adRepository, audienceRepository, connectionRepository, customListRepository, rankingRepository, application, savedStateHandle);
  }
}
