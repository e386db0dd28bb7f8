/*
 * Registers LiveStreamListViewModel with Hilt. BindsModule maps the view model under its lazy
 * class key in the HiltViewModelMap map. KeyModule puts the same key into the
 * HiltViewModelMap.KeySet map.
 */
package com.altazo.views.ui.livestream;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LiveStreamListViewModel_HiltModules {
  private LiveStreamListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LiveStreamListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LiveStreamListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LiveStreamListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; true is just the marker value stored with it.
      return true;
    }
  }
}
