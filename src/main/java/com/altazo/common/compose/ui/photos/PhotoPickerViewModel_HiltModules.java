/*
 * Registers PhotoPickerViewModel with Hilt's ViewModel maps under a LazyClassKey for its class.
 * BindsModule maps that key to the ViewModel instance, and KeyModule puts true under the same key
 * in the key-set map, so the class is listed as available.
 */
package com.altazo.common.compose.ui.photos;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhotoPickerViewModel_HiltModules {
  private PhotoPickerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        PhotoPickerViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(PhotoPickerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        PhotoPickerViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
