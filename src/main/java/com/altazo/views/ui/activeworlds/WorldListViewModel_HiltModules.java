/*
 * Registers WorldListViewModel with Hilt's view model map. BindsModule binds the class under a
 * LazyClassKey as a ViewModel, and KeyModule adds the same key to HiltViewModelMap.KeySet with the
 * value true. Both keys must name the same class.
 */
package com.altazo.views.ui.activeworlds;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WorldListViewModel_HiltModules {
  private WorldListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorldListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorldListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorldListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
