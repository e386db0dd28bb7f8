/*
 * Builds ManageBroadcastChatViewModel instances for Dagger's object graph from nine dependency
 * providers. The graph hands the providers over once, through the constructor or one of the create
 * overloads, and the factory keeps them in final fields. Each later get call pulls one value from
 * every provider and passes the values to newInstance, which runs the ViewModel constructor.
 * Because newInstance is static, the same construction can also run with ready-made values and no
 * providers at all.
 */
package com.altazo.skylab_views.ui.chat;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.notification.NotificationRepository;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManageBroadcastChatViewModel_Factory implements Factory<ManageBroadcastChatViewModel> {
  // Each field holds a provider, not the dependency itself. For example, loggedInUserProvider is a
  // Provider wrapping an ILoggedInUserProvider, and defaultTagsProvider wraps an
  // IIdentityTagsProvider, so get must call get() on them to obtain the values.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IIdentityTagsProvider> defaultTagsProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<IViewModelSetGetResults> getSetResultsProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<Application> applicationProvider;

  // Stores the nine providers as given and calls none of them, so building the factory creates no
  // dependency. The fields are final and the factory holds no other state.
  public ManageBroadcastChatViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<IViewModelSetGetResults> getSetResultsProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.defaultTagsProvider = defaultTagsProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.getSetResultsProvider = getSetResultsProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ManageBroadcastChatViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // from loggedInUserProvider to applicationProvider. If one throws, the ones after it are not
    // called and no ViewModel is built. Every call constructs a new ViewModel; whether the
    // dependencies are also new depends on how each provider is bound.
    return newInstance(loggedInUserProvider.get(), savedStateHandleProvider.get(), defaultTagsProvider.get(), audienceRepositoryProvider.get(), chatRepositoryProvider.get(), notificationRepositoryProvider.get(), getSetResultsProvider.get(), dbHelperProvider.get(), applicationProvider.get());
  }

  // For callers holding javax.inject.Provider instances. Each of the nine is wrapped by
  // Providers.asDaggerProvider into the dagger.internal.Provider type the constructor takes,
  // keeping the same parameter order.
  public static ManageBroadcastChatViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<IIdentityTagsProvider> defaultTagsProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider,
      javax.inject.Provider<IViewModelSetGetResults> getSetResultsProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ManageBroadcastChatViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(defaultTagsProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(notificationRepositoryProvider), Providers.asDaggerProvider(getSetResultsProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(applicationProvider));
  }

  // For providers already of the dagger.internal.Provider type, which go straight to the
  // constructor with no wrapping.
  public static ManageBroadcastChatViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<IViewModelSetGetResults> getSetResultsProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Application> applicationProvider) {
    return new ManageBroadcastChatViewModel_Factory(loggedInUserProvider, savedStateHandleProvider, defaultTagsProvider, audienceRepositoryProvider, chatRepositoryProvider, notificationRepositoryProvider, getSetResultsProvider, dbHelperProvider, applicationProvider);
  }

  // Argument order must follow the ManageBroadcastChatViewModel constructor: SavedStateHandle goes
  // second and the Application last, named app here. get relies on this order. Since all nine
  // parameter types differ, a mismatch fails to compile rather than passing the wrong object.
  public static ManageBroadcastChatViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      SavedStateHandle savedStateHandle, IIdentityTagsProvider defaultTagsProvider,
      AudienceRepository audienceRepository, ChatRepository chatRepository,
      NotificationRepository notificationRepository, IViewModelSetGetResults getSetResults,
      DatabaseHelper dbHelper, Application app) {
    return new ManageBroadcastChatViewModel(loggedInUserProvider, savedStateHandle, defaultTagsProvider, audienceRepository, chatRepository, notificationRepository, getSetResults, dbHelper, app);
  }
}
