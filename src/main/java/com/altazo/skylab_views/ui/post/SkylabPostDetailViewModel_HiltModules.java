/*
 * Registers SkylabPostDetailViewModel with Hilt's view-model maps through two Dagger modules keyed
 * lazily by the class. KeyModule puts a true marker into the key set, and BindsModule binds the
 * concrete instance as ViewModel in the map.
 */
package com.altazo.skylab_views.ui.post;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SkylabPostDetailViewModel_HiltModules {
  private SkylabPostDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SkylabPostDetailViewModel.class)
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
    @LazyClassKey(SkylabPostDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SkylabPostDetailViewModel vm);
  }
}
