/*
 * Registers FullScreenMediaViewModel for Hilt's view model lookup through two Dagger modules that
 * must use the same lazy class key. BindsModule adds the view model itself to the ViewModel map,
 * and KeyModule adds a marker entry to the key set.
 */
package com.altazo.views.ui.media;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules to bind {@link com.altazo.views.ui.media.FullScreenMediaViewModel}.
 */
public final class FullScreenMediaViewModel_HiltModules {
  private FullScreenMediaViewModel_HiltModules() {
  }

  /**
   * Binds {@link com.altazo.views.ui.media.FullScreenMediaViewModel} as a {@link ViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FullScreenMediaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FullScreenMediaViewModel viewModel);
  }

  /**
   * Provides the map key for {@link com.altazo.views.ui.media.FullScreenMediaViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FullScreenMediaViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        // The value true acts only as a marker; the entry under the FullScreenMediaViewModel key
        // is what lists the view model in the key set.
        return true;
    }
  }
}
