/*
 * Factory for the key-set value, which is always true via KeyModule.provide(), and get() returns
 * it boxed.
 */
package com.altazo.views.ui.leaderboard;

import dagger.internal.Factory;

public final class LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one instance held in a lazily initialised holder class serves
    // every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeaderboardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaderboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
