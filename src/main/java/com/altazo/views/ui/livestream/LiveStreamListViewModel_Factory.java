/*
 * Builds LiveStreamListViewModel instances on demand. The factory stores one provider each for the
 * repository, the logged-in user provider and the SavedStateHandle. Each get() resolves all three
 * and passes them to newInstance. The create overloads accept either javax.inject or Dagger
 * providers; the javax.inject ones are wrapped before storing.
 */
package com.altazo.views.ui.livestream;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.livestream.LiveStreamRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LiveStreamListViewModel_Factory implements Factory<LiveStreamListViewModel> {
  /**
   * Stored as a provider so the repository is resolved on every get() call and not when the
   * factory is built.
   */
  private final Provider<LiveStreamRepository> liveStreamRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LiveStreamListViewModel_Factory(
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.liveStreamRepositoryProvider = liveStreamRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LiveStreamListViewModel get() {
    // The argument order must match the LiveStreamListViewModel constructor: repository, user
    // provider, saved state. Each call yields a new view model.
    return newInstance(liveStreamRepositoryProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get());
  }

  public static LiveStreamListViewModel_Factory create(
      javax.inject.Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Wraps the javax.inject providers so the constructor only ever receives Dagger Provider
    // instances.
    return new LiveStreamListViewModel_Factory(Providers.asDaggerProvider(liveStreamRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static LiveStreamListViewModel_Factory create(
      Provider<LiveStreamRepository> liveStreamRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LiveStreamListViewModel_Factory(liveStreamRepositoryProvider, loggedInUserProvider, savedStateHandleProvider);
  }

  /**
   * Static constructor call that callers holding the dependencies can use directly, skipping the
   * providers.
   */
  public static LiveStreamListViewModel newInstance(LiveStreamRepository liveStreamRepository,
      ILoggedInUserProvider loggedInUserProvider, SavedStateHandle savedStateHandle) {
    return new LiveStreamListViewModel(liveStreamRepository, loggedInUserProvider, savedStateHandle);
  }
}
