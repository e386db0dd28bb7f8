/*
 * Registers SkylabToSViewModel with Hilt through two Dagger modules: one binds the instance into
 * the ViewModel map keyed by class, and the other marks that class key in the key set.
 */
package com.altazo.skylab_views.ui.onboarding;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SkylabToSViewModel_HiltModules {
  private SkylabToSViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SkylabToSViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SkylabToSViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds true under the same class key, which lists SkylabToSViewModel as creatable.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SkylabToSViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
