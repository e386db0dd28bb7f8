/*
 * Registers RouteMapViewModel with Hilt's view model lookup through two Dagger modules keyed by
 * the same lazy class key. KeyModule adds a true entry to the key set so the class is known to be
 * injectable, and BindsModule maps that key to the concrete RouteMapViewModel as a ViewModel. Both
 * annotations must use the same class for the lookup to match.
 */
package com.altazo.views.ui.route_map;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RouteMapViewModel_HiltModules {
  private RouteMapViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RouteMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, since the entry's presence in the key set, not its value, is
      // what matters.
      return true;
    }
  }

  @dagger.Module
  @SuppressWarnings("unused")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RouteMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RouteMapViewModel vm);
  }
}
