/*
 * Plugs LeaderboardViewModel into Hilt's ViewModel maps. BindsModule binds the injected instance
 * as a ViewModel under a lazy class key, and KeyModule marks the same key present in the key set
 * with true, letting lookups confirm the class before creating it.
 */
package com.altazo.views.ui.leaderboard;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LeaderboardViewModel_HiltModules {
  private LeaderboardViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LeaderboardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeaderboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeaderboardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
