/*
 * Registers ScoresListViewModel with Hilt through two Dagger modules. BindsModule binds the
 * instance into the @HiltViewModelMap map, and KeyModule adds a true entry under the same lazy
 * class key to the key-set map.
 */
package com.altazo.app.ui.scores;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScoresListViewModel_HiltModules {
  private ScoresListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScoresListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScoresListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is only a marker; the ScoresListViewModel class key is what records the entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ScoresListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
