/*
 * Builds LiveStreamCreationSettingsViewModel instances on demand. The factory keeps one provider
 * for each constructor dependency, and every get() call pulls a value from each provider and
 * passes them to newInstance, which runs the constructor. The two create overloads build the
 * factory either from javax.inject providers, which are wrapped first, or from Dagger providers
 * used as they are.
 */
package com.altazo.views.ui.livestream;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.livestream.LiveStreamRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LiveStreamCreationSettingsViewModel_Factory implements Factory<LiveStreamCreationSettingsViewModel> {
  /**
   * Providers are stored, not their values, so dependencies are only fetched when get() runs.
   * Whether repeated calls share one repository depends on how that provider is scoped.
   */
  private final Provider<LiveStreamRepository> liveStreamRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LiveStreamCreationSettingsViewModel_Factory(
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.liveStreamRepositoryProvider = liveStreamRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LiveStreamCreationSettingsViewModel get() {
    // Values are fetched in constructor order: repository, then user provider, then
    // SavedStateHandle. A new view model is built on every call.
    return newInstance(liveStreamRepositoryProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get());
  }

  public static LiveStreamCreationSettingsViewModel_Factory create(
      javax.inject.Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider so the fields keep a single
    // Dagger Provider type.
    return new LiveStreamCreationSettingsViewModel_Factory(Providers.asDaggerProvider(liveStreamRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static LiveStreamCreationSettingsViewModel_Factory create(
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LiveStreamCreationSettingsViewModel_Factory(liveStreamRepositoryProvider, loggedInUserProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without
   * making a factory.
   */
  public static LiveStreamCreationSettingsViewModel newInstance(
      LiveStreamRepository liveStreamRepository, ILoggedInUserProvider loggedInUserProvider,
      SavedStateHandle savedStateHandle) {
    return new LiveStreamCreationSettingsViewModel(liveStreamRepository, loggedInUserProvider, savedStateHandle);
  }
}
