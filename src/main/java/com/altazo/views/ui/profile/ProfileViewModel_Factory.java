/*
 * Builds ProfileViewModel instances for Dagger from fourteen injected dependencies. The
 * constructor stores one provider per dependency. get() pulls a value from each provider in a
 * fixed order and hands them to newInstance, which calls the ProfileViewModel constructor. The two
 * create overloads are the entry points: one takes javax.inject providers and adapts each with
 * Providers.asDaggerProvider, and the other takes Dagger's own Provider type unchanged. The
 * factory keeps no view model, so every get() call builds a new one.
 */
package com.altazo.views.ui.profile;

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

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implementing Factory lets Dagger use this object wherever a ProfileViewModel provider is needed.
 * Its only state is the fourteen final provider references, which never change after construction.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Each field holds a provider rather than a value, so the dependency is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IFeedRowCategoryListProvider> feedCategoryListProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers as given, without null checks. A null provider surfaces only later, as a
   * NullPointerException inside get().
   */
  public ProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Only the references are copied. Each provider's get() is called again on every get() of this
    // factory.
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.feedCategoryListProvider = feedCategoryListProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in the listed
    // order, from the user repository to the saved state handle. If any provider throws, the later
    // ones are never queried and no view model is built.
    return newInstance(userRepositoryProvider.get(), loggedInUserProvider.get(), activityRepositoryProvider.get(), rankingRepositoryProvider.get(), applicationRepositoryProvider.get(), connectionRepositoryProvider.get(), chatRepositoryProvider.get(), adRepositoryProvider.get(), contentRepositoryProvider.get(), accountRepositoryProvider.get(), stringResourceProvider.get(), feedCategoryListProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Overload for callers holding javax.inject.Provider instances. Each one is wrapped by
   * Providers.asDaggerProvider, so the constructor only ever sees Dagger's Provider type.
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
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // The wrapping happens once, here at factory creation, not on every get() call.
    return new ProfileViewModel_Factory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(feedCategoryListProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers: it passes them straight to the
   * constructor without wrapping. Both overloads take the same fourteen arguments in the same
   * order.
   */
  public static ProfileViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider, Provider<AdRepository> adRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IFeedRowCategoryListProvider> feedCategoryListProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileViewModel_Factory(userRepositoryProvider, loggedInUserProvider, activityRepositoryProvider, rankingRepositoryProvider, applicationRepositoryProvider, connectionRepositoryProvider, chatRepositoryProvider, adRepositoryProvider, contentRepositoryProvider, accountRepositoryProvider, stringResourceProvider, feedCategoryListProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Static, so a caller that already holds concrete dependencies can build the view model without
   * a factory instance. Its parameter order mirrors the ProfileViewModel constructor one to one.
   */
  public static ProfileViewModel newInstance(UserRepository userRepository,
      ILoggedInUserProvider loggedInUserProvider, ActivityRepository activityRepository,
      RankingRepository rankingRepository, ApplicationRepository applicationRepository,
      ConnectionRepository connectionRepository, ChatRepository chatRepository,
      AdRepository adRepository, ContentRepository contentRepository,
      AccountRepository accountRepository, IStringResourceProvider stringResourceProvider,
      IFeedRowCategoryListProvider feedCategoryListProvider, Application application,
      SavedStateHandle savedStateHandle) {
    // Arguments go to the constructor in the order received. Changing ProfileViewModel's
    // constructor signature means matching changes here, in get(), and in both create overloads.
    return new ProfileViewModel(userRepository, loggedInUserProvider, activityRepository, rankingRepository, applicationRepository, connectionRepository, chatRepository, adRepository, contentRepository, accountRepository, stringResourceProvider, feedCategoryListProvider, application, savedStateHandle);
  }
}
