/*
 * Holds two Dagger modules that enter InternalBrowserViewModel into Hilt's view model maps under
 * the same lazy class key. BindsModule maps that key to the view model itself. KeyModule adds the
 * key with the value true to the key set. The private constructors prevent instantiation.
 */
package com.altazo.app_common.ui;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InternalBrowserViewModel_HiltModules {
  private InternalBrowserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InternalBrowserViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InternalBrowserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InternalBrowserViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
