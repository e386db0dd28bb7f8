/*
 * Registers BaseComponentViewModel in Hilt's ViewModel map under one lazy class key. BindsModule
 * binds that key to the ViewModel. KeyModule puts a true entry under the same key into the key set
 * Hilt uses to find injectable ViewModels.
 */
package com.altazo.common.compose;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BaseComponentViewModel_HiltModules {
  private BaseComponentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BaseComponentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BaseComponentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BaseComponentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
