/*
 * Builds RankingSource objects from a repository provider and a maximum-item-count provider,
 * fetching both again on each get() call. The two static create overloads construct the factory,
 * one first adapting javax.inject providers, and newInstance is the one place the constructor is
 * called.
 */
package com.altazo.app_common.paging.ranking;

import com.altazo.app_common.repository.ranking.RankingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RankingSource_Factory implements Factory<RankingSource> {
  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<Integer> maxItemCountProvider;

  public RankingSource_Factory(Provider<RankingRepository> rankingRepositoryProvider,
      Provider<Integer> maxItemCountProvider) {
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.maxItemCountProvider = maxItemCountProvider;
  }

  /**
   * Every call creates a new RankingSource; the Integer stays boxed, so a null from
   * maxItemCountProvider is passed on rather than failing here.
   */
  @Override
  public RankingSource get() {
    return newInstance(rankingRepositoryProvider.get(), maxItemCountProvider.get());
  }

  public static RankingSource_Factory create(
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<Integer> maxItemCountProvider) {
    return new RankingSource_Factory(Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(maxItemCountProvider));
  }

  public static RankingSource_Factory create(
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<Integer> maxItemCountProvider) {
    return new RankingSource_Factory(rankingRepositoryProvider, maxItemCountProvider);
  }

  public static RankingSource newInstance(RankingRepository rankingRepository,
      Integer maxItemCount) {
    return new RankingSource(rankingRepository, maxItemCount);
  }
}
