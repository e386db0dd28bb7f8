/*
 * Registers LiveStreamCreationSettingsViewModel with Hilt's view-model lookup. BindsModule places
 * the view model into the map marked with HiltViewModelMap under a lazy class key. KeyModule adds
 * the same class key to the HiltViewModelMap.KeySet map.
 */
package com.altazo.views.ui.livestream;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LiveStreamCreationSettingsViewModel_HiltModules {
  private LiveStreamCreationSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LiveStreamCreationSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LiveStreamCreationSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LiveStreamCreationSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key's presence in the key set is what registers the class; the value true is only a
      // marker.
      return true;
    }
  }
}
