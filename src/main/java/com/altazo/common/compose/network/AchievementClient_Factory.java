package com.altazo.common.compose.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds AchievementClient from a Altazo provider, calling it once per get.
 */
public final class AchievementClient_Factory implements Factory<AchievementClient> {
  private final Provider<Altazo> altazoProvider;

  public AchievementClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public AchievementClient get() {
    // A new client each call; the Altazo instance is shared only if its provider is scoped.
    return newInstance(altazoProvider.get());
  }

  /**
   * Wraps a javax.inject provider to the stored dagger.internal type.
   */
  public static AchievementClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    return new AchievementClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static AchievementClient_Factory create(Provider<Altazo> altazoProvider) {
    return new AchievementClient_Factory(altazoProvider);
  }

  public static AchievementClient newInstance(Altazo altazo) {
    return new AchievementClient(altazo);
  }
}
