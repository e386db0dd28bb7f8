/*
 * Builds RatingViewModel objects from five stored providers, including an IContentProvider. A
 * caller gets the factory from create() and calls get() for each new view model. get() reads every
 * provider in constructor order and passes the values to newInstance(). The factory has no other
 * state, so each get() call builds a new RatingViewModel.
 */
package com.altazo.views.ui.rating;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RatingViewModel_Factory implements Factory<RatingViewModel> {
  /**
   * These five fields are assigned once in the constructor and read only in get().
   */
  private final Provider<IContentProvider> contentProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers without resolving them, so a null provider fails only later, at its get()
   * call in get().
   */
  public RatingViewModel_Factory(Provider<IContentProvider> contentProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contentProvider = contentProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RatingViewModel get() {
    // The providers are queried afresh on every call, in this order.
    return newInstance(contentProvider.get(), loggedInUserProvider.get(), contentRepositoryProvider.get(), activityRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Overload for javax.inject providers, which are wrapped with Providers.asDaggerProvider to fit
   * the constructor's Dagger Provider parameters.
   */
  public static RatingViewModel_Factory create(
      javax.inject.Provider<IContentProvider> contentProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RatingViewModel_Factory(Providers.asDaggerProvider(contentProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Overload for Dagger providers, which are passed through unchanged.
   */
  public static RatingViewModel_Factory create(Provider<IContentProvider> contentProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RatingViewModel_Factory(contentProvider, loggedInUserProvider, contentRepositoryProvider, activityRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * The argument order must match the RatingViewModel constructor and the call in get().
   */
  public static RatingViewModel newInstance(IContentProvider contentProvider,
      ILoggedInUserProvider loggedInUserProvider, ContentRepository contentRepository,
      ActivityRepository activityRepository, SavedStateHandle savedStateHandle) {
    return new RatingViewModel(contentProvider, loggedInUserProvider, contentRepository, activityRepository, savedStateHandle);
  }
}
