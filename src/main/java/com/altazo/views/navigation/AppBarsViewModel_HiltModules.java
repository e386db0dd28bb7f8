/*
 * Registers AppBarsViewModel in two maps keyed lazily by its class. BindsModule contributes the
 * instance as a ViewModel into the map tagged HiltViewModelMap. KeyModule puts true under the same
 * key into the key-set map, which marks the view model as registered. Both holder classes have
 * private constructors and are used only through their annotations.
 */
package com.altazo.views.navigation;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppBarsViewModel_HiltModules {
  private AppBarsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppBarsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AppBarsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppBarsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters to the key-set map, so the value is the constant
      // true.
      return true;
    }
  }
}
