/*
 * Builds ChatDetailsViewModel instances from ten providers: the logged-in user, saved state,
 * identity tags, the audience, chat, content and notification repositories, a results get/set
 * interface, the database helper and the Application. The constructor only stores the providers.
 * get() resolves each one in that order and passes the values to newInstance, which calls the
 * ChatDetailsViewModel constructor with matching positions. A change to the view model's
 * constructor must be mirrored in the fields, both create overloads, get() and newInstance so the
 * positions stay aligned.
 */
package com.altazo.views.ui.chat.details;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.notification.NotificationRepository;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChatDetailsViewModel_Factory implements Factory<ChatDetailsViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IIdentityTagsProvider> defaultTagsProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<IViewModelSetGetResults> getSetResultsProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Nothing is resolved here; providers are only called from get(). The parameter order matches
   * newInstance and the view model constructor.
   */
  public ChatDetailsViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<IViewModelSetGetResults> getSetResultsProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.defaultTagsProvider = defaultTagsProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.getSetResultsProvider = getSetResultsProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChatDetailsViewModel get() {
    // Each call resolves all ten providers afresh and constructs a new ChatDetailsViewModel. Two
    // calls therefore yield two distinct view models, even when a provider hands back the same
    // repository both times.
    return newInstance(loggedInUserProvider.get(), savedStateHandleProvider.get(), defaultTagsProvider.get(), audienceRepositoryProvider.get(), chatRepositoryProvider.get(), contentRepositoryProvider.get(), notificationRepositoryProvider.get(), getSetResultsProvider.get(), dbHelperProvider.get(), applicationProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers. Each provider is adapted with
   * Providers.asDaggerProvider, because the constructor accepts only dagger.internal.Provider.
   */
  public static ChatDetailsViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<IIdentityTagsProvider> defaultTagsProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider,
      javax.inject.Provider<IViewModelSetGetResults> getSetResultsProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ChatDetailsViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(defaultTagsProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(notificationRepositoryProvider), Providers.asDaggerProvider(getSetResultsProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers; they are passed through
   * unchanged.
   */
  public static ChatDetailsViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<IViewModelSetGetResults> getSetResultsProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    return new ChatDetailsViewModel_Factory(loggedInUserProvider, savedStateHandleProvider, defaultTagsProvider, audienceRepositoryProvider, chatRepositoryProvider, contentRepositoryProvider, notificationRepositoryProvider, getSetResultsProvider, dbHelperProvider, applicationProvider);
  }

  /**
   * Builds the view model directly from already resolved values and forwards them in the order the
   * constructor declares them.
   */
  public static ChatDetailsViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      SavedStateHandle savedStateHandle, IIdentityTagsProvider defaultTagsProvider,
      AudienceRepository audienceRepository, ChatRepository chatRepository,
      ContentRepository contentRepository, NotificationRepository notificationRepository,
      IViewModelSetGetResults getSetResults, DatabaseHelper dbHelper, Application application) {
    return new ChatDetailsViewModel(loggedInUserProvider, savedStateHandle, defaultTagsProvider, audienceRepository, chatRepository, contentRepository, notificationRepository, getSetResults, dbHelper, application);
  }
}
