/*
 * Builds ConversationViewModel instances from fourteen dependency providers. These cover chat,
 * chatbot, content, activity, account, location and offer-keyword repositories, plus the
 * application repository and database helper. They also include the logged-in user, string
 * resource and file authority sources, the Application and the SavedStateHandle. The constructor
 * or a create overload captures the providers once, and each get() call asks every provider for a
 * value and forwards the fourteen results to newInstance, which calls the ViewModel constructor.
 * Callers holding ready instances can use newInstance directly and skip the providers entirely.
 */
package com.altazo.views.ui.chat;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.chat.ChatBotRepository;
import com.altazo.app_common.repository.chat.ChatRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.offer.OfferKeywordRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.common.compose.repository.location.LocationRepository;
import com.altazo.views.repository.image.IFileAuthority;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  /**
   * No field here is null-checked on assignment, so a null provider is accepted at construction
   * and only fails with a NullPointerException when get() reaches it.
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ChatBotRepository> chatBotRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IFileAuthority> fileAuthorityProvider;

  private final Provider<OfferKeywordRepository> offerKeywordRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Each argument is stored in the field of the same name. The order matters only for the
   * positional calls inside the two create methods, which must list the providers in this same
   * sequence.
   */
  public ConversationViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ChatBotRepository> chatBotRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IFileAuthority> fileAuthorityProvider,
      Provider<OfferKeywordRepository> offerKeywordRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.chatBotRepositoryProvider = chatBotRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.fileAuthorityProvider = fileAuthorityProvider;
    this.offerKeywordRepositoryProvider = offerKeywordRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ConversationViewModel get() {
    // All fourteen provider calls run left to right, from the chat repository to the saved state
    // handle, before the constructor starts. If, say, the fifth provider throws, the first four
    // values are discarded, the remaining nine are never requested, and no ViewModel exists. One
    // get() call means fourteen provider calls and one new ViewModel, so two calls mean
    // twenty-eight provider calls and two separate ViewModels. Whether they share, for example,
    // the same ChatRepository depends only on how that provider was bound.
    return newInstance(chatRepositoryProvider.get(), contentRepositoryProvider.get(), applicationRepositoryProvider.get(), activityRepositoryProvider.get(), chatBotRepositoryProvider.get(), locationRepositoryProvider.get(), accountRepositoryProvider.get(), dbHelperProvider.get(), loggedInUserProvider.get(), stringResourceProvider.get(), fileAuthorityProvider.get(), offerKeywordRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, making fourteen wrapping
   * calls in argument order, so the stored fields always hold Dagger's own Provider type.
   */
  public static ConversationViewModel_Factory create(
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<ChatBotRepository> chatBotRepositoryProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<IFileAuthority> fileAuthorityProvider,
      javax.inject.Provider<OfferKeywordRepository> offerKeywordRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ConversationViewModel_Factory(Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(chatBotRepositoryProvider), Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(fileAuthorityProvider), Providers.asDaggerProvider(offerKeywordRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Passes Dagger providers to the constructor unchanged.
   */
  public static ConversationViewModel_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ChatBotRepository> chatBotRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IFileAuthority> fileAuthorityProvider,
      Provider<OfferKeywordRepository> offerKeywordRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ConversationViewModel_Factory(chatRepositoryProvider, contentRepositoryProvider, applicationRepositoryProvider, activityRepositoryProvider, chatBotRepositoryProvider, locationRepositoryProvider, accountRepositoryProvider, dbHelperProvider, loggedInUserProvider, stringResourceProvider, fileAuthorityProvider, offerKeywordRepositoryProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Forwards its fourteen arguments unchanged, in the order the ConversationViewModel constructor
   * declares them. Application and SavedStateHandle come last, in that order, which differs from
   * the chats-list factory.
   */
  public static ConversationViewModel newInstance(ChatRepository chatRepository,
      ContentRepository contentRepository, ApplicationRepository applicationRepository,
      ActivityRepository activityRepository, ChatBotRepository chatBotRepository,
      LocationRepository locationRepository, AccountRepository accountRepository,
      DatabaseHelper dbHelper, ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, IFileAuthority fileAuthority,
      OfferKeywordRepository offerKeywordRepository, Application application,
      SavedStateHandle savedStateHandle) {
    return new ConversationViewModel(chatRepository, contentRepository, applicationRepository, activityRepository, chatBotRepository, locationRepository, accountRepository, dbHelper, loggedInUserProvider, stringResourceProvider, fileAuthority, offerKeywordRepository, application, savedStateHandle);
  }
}
