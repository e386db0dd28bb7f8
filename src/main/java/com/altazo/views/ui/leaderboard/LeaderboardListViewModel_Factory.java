/*
 * Creates LeaderboardListViewModel instances for Dagger from five stored providers: the ad,
 * application and ranking repositories, the logged-in user provider and a SavedStateHandle. get()
 * draws one value from each and passes them to newInstance, which calls the ViewModel constructor
 * directly. Both create overloads return a new factory, and the javax.inject overload first wraps
 * each provider so the fields always hold Dagger providers.
 */
package com.altazo.views.ui.leaderboard;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LeaderboardListViewModel_Factory implements Factory<LeaderboardListViewModel> {
  /**
   * Providers are kept unresolved here, and none is asked for a value until get() runs, so
   * building the factory itself needs no repository yet.
   */
  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers without validation, so a null provider only fails when get() dereferences
   * it.
   */
  public LeaderboardListViewModel_Factory(Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.adRepositoryProvider = adRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LeaderboardListViewModel get() {
    // Each call asks every provider once and constructs a fresh ViewModel, with the arguments in
    // the constructor's parameter order.
    return newInstance(adRepositoryProvider.get(), applicationRepositoryProvider.get(), rankingRepositoryProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps standard javax.inject providers with Providers.asDaggerProvider before storing them.
   */
  public static LeaderboardListViewModel_Factory create(
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LeaderboardListViewModel_Factory(Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Takes Dagger providers as they are, without wrapping.
   */
  public static LeaderboardListViewModel_Factory create(
      Provider<AdRepository> adRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LeaderboardListViewModel_Factory(adRepositoryProvider, applicationRepositoryProvider, rankingRepositoryProvider, loggedInUserProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for callers that already hold all five dependencies.
   */
  public static LeaderboardListViewModel newInstance(AdRepository adRepository,
      ApplicationRepository applicationRepository, RankingRepository rankingRepository,
      ILoggedInUserProvider loggedInUserProvider, SavedStateHandle savedStateHandle) {
    return new LeaderboardListViewModel(adRepository, applicationRepository, rankingRepository, loggedInUserProvider, savedStateHandle);
  }
}
