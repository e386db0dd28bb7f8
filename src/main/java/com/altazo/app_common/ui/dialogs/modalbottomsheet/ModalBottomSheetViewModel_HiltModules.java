/*
 * Registers ModalBottomSheetViewModel with Hilt's ViewModel map in two modules that must use the
 * same lazy class key. BindsModule maps the key to the ViewModel binding itself. KeyModule adds a
 * true entry under that key to the key set Hilt checks to learn which ViewModels it can inject.
 */
package com.altazo.app_common.ui.dialogs.modalbottomsheet;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ModalBottomSheetViewModel_HiltModules {
  private ModalBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ModalBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ModalBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ModalBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
