/*
 * Registers WaypointsListViewModel with Hilt's view model support through two Dagger modules that
 * use the same lazy class key. KeyModule marks the class as a Hilt view model in the key set, and
 * BindsModule puts the view model itself into the map of ViewModel bindings.
 */
package com.altazo.views.ui.waypoints;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WaypointsListViewModel_HiltModules {
  private WaypointsListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WaypointsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WaypointsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WaypointsListViewModel vm);
  }
}
