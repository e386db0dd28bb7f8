/*
 * Builds SkylabConversationViewModel instances for Dagger's object graph from fifteen dependency
 * providers. These cover the chat, chat bot, content, account, connection, audience, activity,
 * application, offer keyword and location repositories, plus database, string, file, application
 * and saved-state access. The providers arrive once through the constructor or a create overload
 * and are kept in final fields. Each get call pulls one value from every provider and hands the
 * fifteen values to newInstance, which runs the ViewModel constructor; newInstance can also be
 * called directly with ready values.
 */
package com.altazo.skylab_views.ui.chat;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.chat.ChatBotRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.offer.OfferKeywordRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.common.compose.repository.location.LocationRepository;
import com.altazo.views.repository.image.IFileAuthority;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SkylabConversationViewModel_Factory implements Factory<SkylabConversationViewModel> {
  // Each field is a provider of one constructor argument and is read only in get. The fifteen
  // fields follow the same order as the parameters of the constructor, both create overloads and
  // newInstance, which keeps the positional calls between them easy to check.
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ChatBotRepository> chatBotRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  // applicationRepositoryProvider yields the ApplicationRepository, a different dependency from
  // the Android Application that applicationProvider yields.
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<OfferKeywordRepository> offerKeywordRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  // Despite its name, stringResourceProvider is the Provider wrapping an IStringResourceProvider.
  // get calls get() on it to obtain the IStringResourceProvider the ViewModel receives.
  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IFileAuthority> fileAuthorityProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Stores the fifteen providers unchanged and calls none of them, so building the factory creates
  // no repository, database helper or saved-state handle.
  public SkylabConversationViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatBotRepository> chatBotRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<OfferKeywordRepository> offerKeywordRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IFileAuthority> fileAuthorityProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatBotRepositoryProvider = chatBotRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.offerKeywordRepositoryProvider = offerKeywordRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.fileAuthorityProvider = fileAuthorityProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SkylabConversationViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, chat
    // repository first and saved-state handle last. An exception from any provider stops the
    // remaining calls, and no ViewModel is built. Each call returns a new ViewModel. The
    // SavedStateHandle it gets is whatever savedStateHandleProvider returns at that moment, so the
    // factory keeps no handle between calls.
    return newInstance(chatRepositoryProvider.get(), chatBotRepositoryProvider.get(), contentRepositoryProvider.get(), accountRepositoryProvider.get(), connectionRepositoryProvider.get(), audienceRepositoryProvider.get(), activityRepositoryProvider.get(), applicationRepositoryProvider.get(), offerKeywordRepositoryProvider.get(), locationRepositoryProvider.get(), dbHelperProvider.get(), stringResourceProvider.get(), fileAuthorityProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  // For callers holding javax.inject.Provider values. Each of the fifteen is adapted by
  // Providers.asDaggerProvider to the dagger.internal.Provider type the constructor takes, in
  // unchanged order.
  public static SkylabConversationViewModel_Factory create(
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ChatBotRepository> chatBotRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<OfferKeywordRepository> offerKeywordRepositoryProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<IFileAuthority> fileAuthorityProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SkylabConversationViewModel_Factory(Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(chatBotRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(offerKeywordRepositoryProvider), Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(fileAuthorityProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  // For providers already of the dagger.internal.Provider type, which go straight to the
  // constructor with no adapter layer.
  public static SkylabConversationViewModel_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatBotRepository> chatBotRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<OfferKeywordRepository> offerKeywordRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IFileAuthority> fileAuthorityProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SkylabConversationViewModel_Factory(chatRepositoryProvider, chatBotRepositoryProvider, contentRepositoryProvider, accountRepositoryProvider, connectionRepositoryProvider, audienceRepositoryProvider, activityRepositoryProvider, applicationRepositoryProvider, offerKeywordRepositoryProvider, locationRepositoryProvider, dbHelperProvider, stringResourceProvider, fileAuthorityProvider, applicationProvider, savedStateHandleProvider);
  }

  // Parameter order mirrors the SkylabConversationViewModel constructor. SavedStateHandle comes
  // last here, whereas the broadcast chat factory passes it second, so take positions from this
  // signature rather than copying them across. All fifteen parameter types differ, so a reordering
  // that breaks the match fails at compile time instead of handing one repository to another's
  // slot.
  public static SkylabConversationViewModel newInstance(ChatRepository chatRepository,
      ChatBotRepository chatBotRepository, ContentRepository contentRepository,
      AccountRepository accountRepository, ConnectionRepository connectionRepository,
      AudienceRepository audienceRepository, ActivityRepository activityRepository,
      ApplicationRepository applicationRepository, OfferKeywordRepository offerKeywordRepository,
      LocationRepository locationRepository, DatabaseHelper dbHelper,
      IStringResourceProvider stringResourceProvider, IFileAuthority fileAuthority,
      Application app, SavedStateHandle savedStateHandle) {
    // Positions map one to one: for example, the eleventh argument, dbHelper, fills the
    // DatabaseHelper parameter, and the fourteenth, app, fills the Application parameter.
    return new SkylabConversationViewModel(chatRepository, chatBotRepository, contentRepository, accountRepository, connectionRepository, audienceRepository, activityRepository, applicationRepository, offerKeywordRepository, locationRepository, dbHelper, stringResourceProvider, fileAuthority, app, savedStateHandle);
  }
}
