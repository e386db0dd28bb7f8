/*
 * Builds ActionListViewModel instances for dependency injection from six providers: the logged-in
 * user provider, the white-label, activity and ranking repositories, the Application and a
 * SavedStateHandle. get() reads each provider once, in declaration order, and passes the results
 * positionally to newInstance, which calls the view model constructor. The create overloads accept
 * either javax.inject or Dagger providers, wrapping the former so both paths store the same field
 * types.
 */
package com.altazo.skylab_views.ui.action;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.white_label.repository.SkylabActivityRepository;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActionListViewModel_Factory implements Factory<ActionListViewModel> {
  // Named loggedInUserProvider but holds a Provider of ILoggedInUserProvider. get() passes the
  // ILoggedInUserProvider itself to the view model, not this wrapper.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<SkylabActivityRepository> activityRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<Application> applicationProvider;

  // The SavedStateHandle comes from this provider on every get(), so each new view model receives
  // whatever handle the provider yields at that call.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ActionListViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<SkylabActivityRepository> activityRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ActionListViewModel get() {
    // Constructs a new view model on every call. Nothing is cached in this factory, so any reuse
    // depends on the providers or the caller.
    return newInstance(loggedInUserProvider.get(), whiteLabelRepositoryProvider.get(), activityRepositoryProvider.get(), rankingRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  public static ActionListViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<SkylabActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before reaching the
    // constructor, keeping the same parameter order.
    return new ActionListViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static ActionListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<SkylabActivityRepository> activityRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Dagger providers are stored as given, without wrapping.
    return new ActionListViewModel_Factory(loggedInUserProvider, whiteLabelRepositoryProvider, activityRepositoryProvider, rankingRepositoryProvider, applicationProvider, savedStateHandleProvider);
  }

  public static ActionListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      WhiteLabelRepository whiteLabelRepository, SkylabActivityRepository activityRepository,
      RankingRepository rankingRepository, Application application,
      SavedStateHandle savedStateHandle) {
    // Passes through to the constructor in the same order, so callers that already hold the six
    // values can use this without any providers.
    return new ActionListViewModel(loggedInUserProvider, whiteLabelRepository, activityRepository, rankingRepository, application, savedStateHandle);
  }
}
