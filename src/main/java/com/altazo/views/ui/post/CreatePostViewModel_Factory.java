/*
 * Builds CreatePostViewModel instances for dependency injection from eight providers: the
 * logged-in user, the application, the chat, activity, account and content repositories, a file
 * authority and a SavedStateHandle. get() resolves each provider once per call and hands the
 * values to newInstance, which calls the constructor. The create overloads differ only in the
 * provider type they accept: javax.inject providers are wrapped with Providers.asDaggerProvider,
 * and Dagger providers are stored as they are. None of the methods keep state beyond the providers
 * given at construction.
 */
package com.altazo.views.ui.post;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.views.repository.image.IFileAuthority;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreatePostViewModel_Factory implements Factory<CreatePostViewModel> {
  /**
   * Each field is a provider rather than a value, so a dependency is fetched again on every get()
   * call instead of once per factory.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<IFileAuthority> fileAuthorityProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory triggers no
   * repository or handle creation.
   */
  public CreatePostViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<IFileAuthority> fileAuthorityProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.fileAuthorityProvider = fileAuthorityProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreatePostViewModel get() {
    // Calls each of the eight providers left to right in constructor parameter order and builds a
    // new view model. For example, two get() calls give two distinct CreatePostViewModel objects,
    // and savedStateHandleProvider.get() runs once for each.
    return newInstance(loggedInUserProvider.get(), applicationProvider.get(), chatRepositoryProvider.get(), activityRepositoryProvider.get(), accountRepositoryProvider.get(), contentRepositoryProvider.get(), fileAuthorityProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider before
   * delegating to the constructor. The eight arguments keep the constructor's order.
   */
  public static CreatePostViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<IFileAuthority> fileAuthorityProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreatePostViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(fileAuthorityProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Takes Dagger providers and passes them straight to the constructor with no wrapping.
   */
  public static CreatePostViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider, Provider<Application> applicationProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<IFileAuthority> fileAuthorityProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreatePostViewModel_Factory(loggedInUserProvider, applicationProvider, chatRepositoryProvider, activityRepositoryProvider, accountRepositoryProvider, contentRepositoryProvider, fileAuthorityProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from resolved values. Nothing is checked here, so a null
   * argument reaches the CreatePostViewModel constructor unchanged.
   */
  public static CreatePostViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      Application application, ChatRepository chatRepository,
      ActivityRepository activityRepository, AccountRepository accountRepository,
      ContentRepository contentRepository, IFileAuthority fileAuthority,
      SavedStateHandle savedStateHandle) {
    return new CreatePostViewModel(loggedInUserProvider, application, chatRepository, activityRepository, accountRepository, contentRepository, fileAuthority, savedStateHandle);
  }
}
