/*
 * Creates LeaderboardViewModel instances for Dagger from six providers: the ad, application and
 * ranking repositories, the logged-in user provider, a SavedStateHandle and the Android
 * Application. The constructor only stores them. get() resolves each once and forwards the values
 * to newInstance, which calls the ViewModel constructor. The javax.inject create overload wraps
 * every provider with Providers.asDaggerProvider, while the other passes them straight through, so
 * both produce the same kind of factory.
 */
package com.altazo.views.ui.leaderboard;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeaderboardViewModel_Factory implements Factory<LeaderboardViewModel> {
  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Resolved last in get(), matching its position as the final ViewModel constructor parameter.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Assigns the providers without checks, so a null one surfaces only as a failure when get()
   * calls it.
   */
  public LeaderboardViewModel_Factory(Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.adRepositoryProvider = adRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LeaderboardViewModel get() {
    // Makes six provider lookups per call and builds a new ViewModel each time, while the provider
    // objects decide whether the dependencies themselves are shared.
    return newInstance(adRepositoryProvider.get(), applicationRepositoryProvider.get(), rankingRepositoryProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * For callers holding javax.inject providers, each provider is adapted before storage so the
   * fields keep one type.
   */
  public static LeaderboardViewModel_Factory create(
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new LeaderboardViewModel_Factory(Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Gives the same result for callers that already hold Dagger providers.
   */
  public static LeaderboardViewModel_Factory create(Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new LeaderboardViewModel_Factory(adRepositoryProvider, applicationRepositoryProvider, rankingRepositoryProvider, loggedInUserProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * Builds the ViewModel directly with no providers involved, keeping the argument order aligned
   * with the constructor.
   */
  public static LeaderboardViewModel newInstance(AdRepository adRepository,
      ApplicationRepository applicationRepository, RankingRepository rankingRepository,
      ILoggedInUserProvider loggedInUserProvider, SavedStateHandle savedStateHandle,
      Application application) {
    return new LeaderboardViewModel(adRepository, applicationRepository, rankingRepository, loggedInUserProvider, savedStateHandle, application);
  }
}
