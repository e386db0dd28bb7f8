/*
 * Registers LiveStreamViewModel with Hilt's view-model lookup. BindsModule binds it into the
 * HiltViewModelMap map under a lazy class key. KeyModule records the same key in the
 * HiltViewModelMap.KeySet map.
 */
package com.altazo.views.ui.livestream;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LiveStreamViewModel_HiltModules {
  private LiveStreamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LiveStreamViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LiveStreamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LiveStreamViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key's presence marks the class as registered; the value true carries nothing else.
      return true;
    }
  }
}
