/*
 * Assembles a WhiteLabelClient from the Altazo instance plus an AchievementClient and an
 * ApplicationClient. Every get() resolves the three providers in that order and passes them to
 * newInstance, which calls the WhiteLabelClient constructor in the same order. Whether the two
 * shared clients are reused across calls depends on how their providers are bound, not on this
 * class.
 */
package com.altazo.white_label.network;

import com.altazo.app_common.network.AchievementClient;
import com.altazo.app_common.network.ApplicationClient;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for WhiteLabelClient; it takes the Altazo instance plus two shared clients from the
 * common module.
 */
public final class WhiteLabelClient_Factory implements Factory<WhiteLabelClient> {
  private final Provider<Altazo> altazoProvider;

  private final Provider<AchievementClient> achievementClientProvider;

  private final Provider<ApplicationClient> applicationClientProvider;

  public WhiteLabelClient_Factory(Provider<Altazo> altazoProvider,
      Provider<AchievementClient> achievementClientProvider,
      Provider<ApplicationClient> applicationClientProvider) {
    this.altazoProvider = altazoProvider;
    this.achievementClientProvider = achievementClientProvider;
    this.applicationClientProvider = applicationClientProvider;
  }

  @Override
  public WhiteLabelClient get() {
    // If achievementClientProvider or applicationClientProvider throws, the Altazo value already
    // obtained is discarded and no client is returned.
    return newInstance(altazoProvider.get(), achievementClientProvider.get(), applicationClientProvider.get());
  }

  public static WhiteLabelClient_Factory create(javax.inject.Provider<Altazo> altazoProvider,
      javax.inject.Provider<AchievementClient> achievementClientProvider,
      javax.inject.Provider<ApplicationClient> applicationClientProvider) {
    // The three javax.inject providers are each wrapped with Providers.asDaggerProvider; the other
    // overload stores dagger providers unchanged.
    return new WhiteLabelClient_Factory(Providers.asDaggerProvider(altazoProvider), Providers.asDaggerProvider(achievementClientProvider), Providers.asDaggerProvider(applicationClientProvider));
  }

  public static WhiteLabelClient_Factory create(Provider<Altazo> altazoProvider,
      Provider<AchievementClient> achievementClientProvider,
      Provider<ApplicationClient> applicationClientProvider) {
    return new WhiteLabelClient_Factory(altazoProvider, achievementClientProvider, applicationClientProvider);
  }

  public static WhiteLabelClient newInstance(Altazo altazo, AchievementClient achievementClient,
      ApplicationClient applicationClient) {
    return new WhiteLabelClient(altazo, achievementClient, applicationClient);
  }
}
