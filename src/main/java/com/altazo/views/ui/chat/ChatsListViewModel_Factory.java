/*
 * Builds ChatsListViewModel instances from seven dependency providers: three repositories, the
 * database helper, the logged-in user provider, the saved state handle and the Application. The
 * providers are stored once, through the constructor or a create overload. Every get() call then
 * fetches one value from each provider and passes all seven to newInstance, which invokes the
 * ViewModel constructor. newInstance also works on its own with prepared instances, so those
 * callers never touch the providers.
 */
package com.altazo.views.ui.chat;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.asset.AssetRepository;
import com.altazo.app_common.repository.chat.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChatsListViewModel_Factory implements Factory<ChatsListViewModel> {
  /**
   * These providers are assigned without null checks, so a null provider is only noticed as a
   * NullPointerException at the first get() call.
   */
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AssetRepository> assetRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public ChatsListViewModel_Factory(Provider<ChatRepository> chatRepositoryProvider,
      Provider<AssetRepository> assetRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChatsListViewModel get() {
    // The seven provider calls run left to right, and all of them finish before the constructor
    // starts. If one throws, no ViewModel is built and the providers after it are not asked. Each
    // get() makes a new ViewModel, so three calls give three instances and twenty-one provider
    // calls.
    return newInstance(chatRepositoryProvider.get(), assetRepositoryProvider.get(), applicationRepositoryProvider.get(), dbHelperProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * Wraps each of the seven javax.inject providers with Providers.asDaggerProvider, keeping the
   * argument order, before storing them.
   */
  public static ChatsListViewModel_Factory create(
      javax.inject.Provider<ChatRepository> chatRepositoryProvider,
      javax.inject.Provider<AssetRepository> assetRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ChatsListViewModel_Factory(Providers.asDaggerProvider(chatRepositoryProvider), Providers.asDaggerProvider(assetRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Stores the given Dagger providers directly, with no wrapping.
   */
  public static ChatsListViewModel_Factory create(Provider<ChatRepository> chatRepositoryProvider,
      Provider<AssetRepository> assetRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new ChatsListViewModel_Factory(chatRepositoryProvider, assetRepositoryProvider, applicationRepositoryProvider, dbHelperProvider, loggedInUserProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * Here the SavedStateHandle comes before the Application, the reverse of the category factory.
   * Arguments go to the constructor in exactly this order.
   */
  public static ChatsListViewModel newInstance(ChatRepository chatRepository,
      AssetRepository assetRepository, ApplicationRepository applicationRepository,
      DatabaseHelper dbHelper, ILoggedInUserProvider loggedInUserProvider,
      SavedStateHandle savedStateHandle, Application application) {
    return new ChatsListViewModel(chatRepository, assetRepository, applicationRepository, dbHelper, loggedInUserProvider, savedStateHandle, application);
  }
}
