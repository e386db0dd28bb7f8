/*
 * Registers GameScheduleViewModel with Hilt through two Dagger modules. BindsModule binds the
 * instance into the @HiltViewModelMap map, and KeyModule puts a true entry under the same lazy
 * class key into the key-set map.
 */
package com.altazo.app.ui.schedule;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GameScheduleViewModel_HiltModules {
  private GameScheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GameScheduleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GameScheduleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is only a marker; the class key is what records the ViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GameScheduleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
