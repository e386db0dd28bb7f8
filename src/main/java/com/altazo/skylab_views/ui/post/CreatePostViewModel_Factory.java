/*
 * Builds CreatePostViewModel instances for dependency injection by holding one provider per
 * constructor dependency and resolving all of them whenever a view model is requested. The static
 * create overloads accept the eighteen providers, wrapping them first if needed, and construct the
 * factory. get pulls a value from every provider and hands them to newInstance, which calls the
 * view-model constructor directly. The providers are stored once and never replaced, so the same
 * factory can be asked repeatedly and each request resolves its dependencies afresh. Parameter
 * order is identical across the constructor, both create overloads, get and newInstance, and must
 * stay identical to the CreatePostViewModel constructor.
 */
package com.altazo.skylab_views.ui.post;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.achievement.AchievementRepository;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.repository.user.UserRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.views.repository.image.IFileAuthority;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;
import com.altazo.white_label.repository.ActionTasksRepository;
import com.altazo.white_label.repository.ContentRepository;
import com.altazo.white_label.repository.SkylabActivityRepository;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory so the injection graph can treat it as a source of CreatePostViewModel
 * values. The class keeps no state beyond its final provider fields, and get creates a new view
 * model object on each call.
 */
public final class CreatePostViewModel_Factory implements Factory<CreatePostViewModel> {
  /**
   * Each provider field is set once in the constructor and only read in get. The provider itself
   * is stored rather than its value, so what a later get receives depends on how the graph binds
   * that type.
   */
  private final Provider<IContentProvider> contentProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<SkylabActivityRepository> skylabActivityRepositoryProvider;

  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<ActionTasksRepository> actionTasksRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<IFileAuthority> fileAuthorityProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Resolved last in get, after all seventeen other dependencies, so a failure in an earlier
   * provider means this one is never queried.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves nothing. No null
   * checks are made, so a null provider only surfaces as a NullPointerException when get first
   * runs.
   */
  public CreatePostViewModel_Factory(Provider<IContentProvider> contentProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<SkylabActivityRepository> skylabActivityRepositoryProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<IFileAuthority> fileAuthorityProvider, Provider<Gson> gsonProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contentProvider = contentProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.skylabActivityRepositoryProvider = skylabActivityRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.actionTasksRepositoryProvider = actionTasksRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.fileAuthorityProvider = fileAuthorityProvider;
    this.gsonProvider = gsonProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreatePostViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in declaration
    // order, from contentProvider to savedStateHandleProvider. If any get throws, the rest are
    // skipped and no view model is built. Values are forwarded unchanged, including null.
    return newInstance(contentProvider.get(), loggedInUserProvider.get(), applicationProvider.get(), chatRepositoryProvider.get(), activityRepositoryProvider.get(), whiteLabelRepositoryProvider.get(), skylabActivityRepositoryProvider.get(), achievementRepositoryProvider.get(), actionTasksRepositoryProvider.get(), contentRepositoryProvider.get(), fileAuthorityProvider.get(), gsonProvider.get(), audienceRepositoryProvider.get(), stringResourceProvider.get(), connectionRepositoryProvider.get(), userRepositoryProvider.get(), accountRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject.Provider instances. Each one is adapted with
   * Providers.asDaggerProvider so it fits the dagger.internal.Provider fields, then the
   * constructor is called with the adapted providers in the same order.
   */
  public static CreatePostViewModel_Factory create(
      javax.inject.Provider<IContentProvider> contentProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<SkylabActivityRepository> skylabActivityRepositoryProvider,
      javax.inject.Provider<AchievementRepository> achievementRepositoryProvider,
      javax.inject.Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<IFileAuthority> fileAuthorityProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreatePostViewModel_Factory(Providers.asDaggerProvider(contentProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(skylabActivityRepositoryProvider), Providers.asDaggerProvider(achievementRepositoryProvider), Providers.asDaggerProvider(actionTasksRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(fileAuthorityProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider values. It passes them
   * straight to the constructor with no wrapping, and Java selects it whenever the arguments are
   * statically typed as dagger.internal.Provider.
   */
  public static CreatePostViewModel_Factory create(Provider<IContentProvider> contentProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<SkylabActivityRepository> skylabActivityRepositoryProvider,
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<ActionTasksRepository> actionTasksRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<IFileAuthority> fileAuthorityProvider, Provider<Gson> gsonProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreatePostViewModel_Factory(contentProvider, loggedInUserProvider, applicationProvider, chatRepositoryProvider, activityRepositoryProvider, whiteLabelRepositoryProvider, skylabActivityRepositoryProvider, achievementRepositoryProvider, actionTasksRepositoryProvider, contentRepositoryProvider, fileAuthorityProvider, gsonProvider, audienceRepositoryProvider, stringResourceProvider, connectionRepositoryProvider, userRepositoryProvider, accountRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from already resolved values, skipping the providers entirely, and get
   * delegates here. Example: passing the eighteen objects in order yields one new
   * CreatePostViewModel wired with exactly those objects.
   */
  public static CreatePostViewModel newInstance(IContentProvider contentProvider,
      ILoggedInUserProvider loggedInUserProvider, Application application,
      ChatRepository chatRepository, ActivityRepository activityRepository,
      WhiteLabelRepository whiteLabelRepository, SkylabActivityRepository skylabActivityRepository,
      AchievementRepository achievementRepository, ActionTasksRepository actionTasksRepository,
      ContentRepository contentRepository, IFileAuthority fileAuthority, Gson gson,
      AudienceRepository audienceRepository, IStringResourceProvider stringResourceProvider,
      ConnectionRepository connectionRepository, UserRepository userRepository,
      AccountRepository accountRepository, SavedStateHandle savedStateHandle) {
    // Arguments go to the constructor in the order they arrive. Reordering the constructor's
    // parameters requires matching changes here, in get and in both create overloads.
    return new CreatePostViewModel(contentProvider, loggedInUserProvider, application, chatRepository, activityRepository, whiteLabelRepository, skylabActivityRepository, achievementRepository, actionTasksRepository, contentRepository, fileAuthority, gson, audienceRepository, stringResourceProvider, connectionRepository, userRepository, accountRepository, savedStateHandle);
  }
}
