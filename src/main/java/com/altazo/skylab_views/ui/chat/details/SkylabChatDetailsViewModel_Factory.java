/*
 * Builds SkylabChatDetailsViewModel instances for the dependency graph from eleven providers, one
 * per constructor dependency. Nothing is resolved when the factory is built: each call to get
 * resolves every provider in constructor order and passes the results to newInstance, which calls
 * the view model constructor. The two create overloads build the factory, and one of them first
 * wraps plain javax.inject providers. The providers are the only state, and newInstance always
 * calls new, so every get call returns a fresh view model.
 */
package com.altazo.skylab_views.ui.chat.details;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.note.NoteRepository;
import com.altazo.app_common.repository.notification.NotificationRepository;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SkylabChatDetailsViewModel_Factory implements Factory<SkylabChatDetailsViewModel> {
  /**
   * Every field holds a provider, not a resolved value, so building the factory reaches no
   * repository, database or application object until get runs.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * Resolved second in get, matching the position of the saved state handle in the view model
   * constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IIdentityTagsProvider> defaultTagsProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<NoteRepository> noteRepositoryProvider;

  private final Provider<IViewModelSetGetResults> getSetResultsProvider;

  /**
   * Supplies the tenth constructor argument, placed after the repositories and the results helper.
   */
  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * Resolved last in get, since the application is the final constructor parameter.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Stores each provider as given with no null check, so a null provider only fails when get calls
   * it.
   */
  public SkylabChatDetailsViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<IViewModelSetGetResults> getSetResultsProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.defaultTagsProvider = defaultTagsProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.getSetResultsProvider = getSetResultsProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SkylabChatDetailsViewModel get() {
    // Providers are called left to right, so if one throws, the providers after it are never
    // called and no view model is built. The argument order must match newInstance's parameters,
    // which follow the constructor's order; because no two of the eleven types are the same, a
    // swap here would fail to compile rather than mix up dependencies.
    return newInstance(loggedInUserProvider.get(), savedStateHandleProvider.get(), defaultTagsProvider.get(), audienceRepositoryProvider.get(), chatRepositoryProvider.get(), contentRepositoryProvider.get(), notificationRepositoryProvider.get(), noteRepositoryProvider.get(), getSetResultsProvider.get(), dbHelperProvider.get(), applicationProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers; Providers.asDaggerProvider wraps each
   * one so the constructor receives the Dagger provider type it declares.
   */
  public static SkylabChatDetailsViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<IIdentityTagsProvider> defaultTagsProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider,
      javax.inject.Provider<NoteRepository> noteRepositoryProvider,
      javax.inject.Provider<IViewModelSetGetResults> getSetResultsProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new SkylabChatDetailsViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(defaultTagsProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(notificationRepositoryProvider), Providers.asDaggerProvider(noteRepositoryProvider), Providers.asDaggerProvider(getSetResultsProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Overload for providers already of the Dagger type; they are stored without wrapping, so get
   * calls them directly.
   */
  public static SkylabChatDetailsViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<IViewModelSetGetResults> getSetResultsProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    return new SkylabChatDetailsViewModel_Factory(loggedInUserProvider, savedStateHandleProvider, defaultTagsProvider, audienceRepositoryProvider, chatRepositoryProvider, contentRepositoryProvider, notificationRepositoryProvider, noteRepositoryProvider, getSetResultsProvider, dbHelperProvider, applicationProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. get delegates here, so both
   * paths share this one constructor call and no provider is involved.
   */
  public static SkylabChatDetailsViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      SavedStateHandle savedStateHandle, IIdentityTagsProvider defaultTagsProvider,
      AudienceRepository audienceRepository, ChatRepository chatRepository,
      ContentRepository contentRepository, NotificationRepository notificationRepository,
      NoteRepository noteRepository, IViewModelSetGetResults getSetResults,
      DatabaseHelper dbHelper, Application application) {
    // Forwards the arguments in the order received, checking none of them.
    return new SkylabChatDetailsViewModel(loggedInUserProvider, savedStateHandle, defaultTagsProvider, audienceRepository, chatRepository, contentRepository, notificationRepository, noteRepository, getSetResults, dbHelper, application);
  }
}
