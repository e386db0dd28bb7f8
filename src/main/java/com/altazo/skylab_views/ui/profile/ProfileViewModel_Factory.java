/*
 * Builds ProfileViewModel instances from fifteen dependency providers. The constructor only stores
 * the providers and resolves nothing. Each get() call pulls one value from every provider and
 * hands them to newInstance, which is the only place that calls the ProfileViewModel constructor.
 * The two static create overloads are the entry points for wiring: one adapts javax.inject
 * providers with Providers.asDaggerProvider, and the other takes dagger providers as they are. The
 * fields, the constructor, both create methods, get() and newInstance all list the dependencies in
 * the same order, so adding or removing a dependency means changing all of them together.
 */
package com.altazo.skylab_views.ui.profile;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.repository.user.UserRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get() returns a new ProfileViewModel, because newInstance always calls the constructor and
 * keeps nothing. Any reuse of a view model has to come from whoever calls the factory.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Each field holds a provider, not a value, so dependencies are fetched again on every get().
   * The provider decides whether that gives a new object or a shared one.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IFeedRowCategoryListProvider> feedCategoryListProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Read on every get() like the others, so each view model gets whatever handle this provider
   * returns at the moment of creation.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only assigns fields and never calls a provider, so building the factory does not touch any
   * dependency. A null provider is not checked here and fails only when get() dereferences it.
   */
  public ProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<AdRepository> adRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.feedCategoryListProvider = feedCategoryListProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(userRepositoryProvider.get(), loggedInUserProvider.get(), activityRepositoryProvider.get(), rankingRepositoryProvider.get(), applicationRepositoryProvider.get(), connectionRepositoryProvider.get(), chatRepositoryProvider.get(), adRepositoryProvider.get(), whiteLabelRepositoryProvider.get(), contentRepositoryProvider.get(), accountRepositoryProvider.get(), stringResourceProvider.get(), feedCategoryListProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so all fields share the
   * dagger.internal.Provider type. For example, a plain javax provider for UserRepository becomes
   * a dagger provider that the factory can call in get().
   */
  public static ProfileViewModel_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileViewModel_Factory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(feedCategoryListProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider values. It passes them
   * straight to the constructor without wrapping.
   */
  public static ProfileViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<AdRepository> adRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileViewModel_Factory(userRepositoryProvider, loggedInUserProvider, activityRepositoryProvider, rankingRepositoryProvider, applicationRepositoryProvider, connectionRepositoryProvider, chatRepositoryProvider, adRepositoryProvider, whiteLabelRepositoryProvider, contentRepositoryProvider, accountRepositoryProvider, stringResourceProvider, feedCategoryListProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code that has already resolved all fifteen dependencies can build a
   * ProfileViewModel without creating a factory. Its parameter order has to match the
   * ProfileViewModel constructor.
   */
  public static ProfileViewModel newInstance(UserRepository userRepository,
      ILoggedInUserProvider loggedInUserProvider, ActivityRepository activityRepository,
      RankingRepository rankingRepository, ApplicationRepository applicationRepository,
      ConnectionRepository connectionRepository, ChatRepository chatRepository,
      AdRepository adRepository, WhiteLabelRepository whiteLabelRepository,
      ContentRepository contentRepository, AccountRepository accountRepository,
      IStringResourceProvider stringResourceProvider,
      IFeedRowCategoryListProvider feedCategoryListProvider, Application application,
      SavedStateHandle savedStateHandle) {
    return new ProfileViewModel(userRepository, loggedInUserProvider, activityRepository, rankingRepository, applicationRepository, connectionRepository, chatRepository, adRepository, whiteLabelRepository, contentRepository, accountRepository, stringResourceProvider, feedCategoryListProvider, application, savedStateHandle);
  }
}
