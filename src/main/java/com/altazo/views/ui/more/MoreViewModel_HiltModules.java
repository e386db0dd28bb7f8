/*
 * Adds MoreViewModel to Hilt's view model lookup with two Dagger modules that must share one lazy
 * class key. BindsModule contributes the view model to the ViewModel map, and KeyModule
 * contributes a marker to the key set.
 */
package com.altazo.views.ui.more;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules to bind {@link com.altazo.views.ui.more.MoreViewModel}.
 */
public final class MoreViewModel_HiltModules {
  private MoreViewModel_HiltModules() {
  }

  /**
   * Binds {@link com.altazo.views.ui.more.MoreViewModel} as a {@link ViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MoreViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoreViewModel viewModel);
  }

  /**
   * Provides the map key for {@link com.altazo.views.ui.more.MoreViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MoreViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        // Only the presence of this entry under the MoreViewModel key matters; the value true is
        // just a marker.
        return true;
    }
  }
}
