/*
 * Creates FeedSource objects for Dagger from an ActivityRepository plus account, stacking, rolling
 * window, album type and sub-type values. get() draws each value from its provider on every call
 * and passes them through newInstance to the FeedSource constructor, so each call yields a new
 * source with freshly read arguments. create either adapts javax.inject providers or keeps Dagger
 * providers as given.
 */
package com.altazo.app_common.paging.feed;

import com.altazo.app_common.repository.activity.ActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.util.List;

public final class FeedSource_Factory implements Factory<FeedSource> {
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<Long> accountIdProvider;

  private final Provider<Boolean> stackingEnabledProvider;

  /**
   * The rolling window start, the rolling window end and the album type id share the type
   * Provider<Long> with accountId, so their relative order in the constructor and create calls is
   * the only thing that keeps them apart.
   */
  private final Provider<Long> rollingWindowStartProvider;

  private final Provider<Long> rollingWindowEndProvider;

  private final Provider<Long> albumTypeIdProvider;

  private final Provider<List<String>> subTypesProvider;

  public FeedSource_Factory(Provider<ActivityRepository> activityRepositoryProvider,
      Provider<Long> accountIdProvider, Provider<Boolean> stackingEnabledProvider,
      Provider<Long> rollingWindowStartProvider, Provider<Long> rollingWindowEndProvider,
      Provider<Long> albumTypeIdProvider, Provider<List<String>> subTypesProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.accountIdProvider = accountIdProvider;
    this.stackingEnabledProvider = stackingEnabledProvider;
    this.rollingWindowStartProvider = rollingWindowStartProvider;
    this.rollingWindowEndProvider = rollingWindowEndProvider;
    this.albumTypeIdProvider = albumTypeIdProvider;
    this.subTypesProvider = subTypesProvider;
  }

  @Override
  public FeedSource get() {
    // accountId and stackingEnabled are unboxed into primitive parameters, so a null from those
    // providers throws NullPointerException. The two rolling window bounds and albumTypeId stay
    // boxed Long and can reach FeedSource as null.
    return newInstance(activityRepositoryProvider.get(), accountIdProvider.get(), stackingEnabledProvider.get(), rollingWindowStartProvider.get(), rollingWindowEndProvider.get(), albumTypeIdProvider.get(), subTypesProvider.get());
  }

  public static FeedSource_Factory create(
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<Long> accountIdProvider,
      javax.inject.Provider<Boolean> stackingEnabledProvider,
      javax.inject.Provider<Long> rollingWindowStartProvider,
      javax.inject.Provider<Long> rollingWindowEndProvider,
      javax.inject.Provider<Long> albumTypeIdProvider,
      javax.inject.Provider<List<String>> subTypesProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider so the fields keep a single
    // provider type.
    return new FeedSource_Factory(Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(accountIdProvider), Providers.asDaggerProvider(stackingEnabledProvider), Providers.asDaggerProvider(rollingWindowStartProvider), Providers.asDaggerProvider(rollingWindowEndProvider), Providers.asDaggerProvider(albumTypeIdProvider), Providers.asDaggerProvider(subTypesProvider));
  }

  public static FeedSource_Factory create(Provider<ActivityRepository> activityRepositoryProvider,
      Provider<Long> accountIdProvider, Provider<Boolean> stackingEnabledProvider,
      Provider<Long> rollingWindowStartProvider, Provider<Long> rollingWindowEndProvider,
      Provider<Long> albumTypeIdProvider, Provider<List<String>> subTypesProvider) {
    return new FeedSource_Factory(activityRepositoryProvider, accountIdProvider, stackingEnabledProvider, rollingWindowStartProvider, rollingWindowEndProvider, albumTypeIdProvider, subTypesProvider);
  }

  public static FeedSource newInstance(ActivityRepository activityRepository, long accountId,
      boolean stackingEnabled, Long rollingWindowStart, Long rollingWindowEnd, Long albumTypeId,
      List<String> subTypes) {
    // newInstance mirrors the FeedSource constructor's parameter types exactly, including which
    // numbers are primitive and which are boxed.
    return new FeedSource(activityRepository, accountId, stackingEnabled, rollingWindowStart, rollingWindowEnd, albumTypeId, subTypes);
  }
}
