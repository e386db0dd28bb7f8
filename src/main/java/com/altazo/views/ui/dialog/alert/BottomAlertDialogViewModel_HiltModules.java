/*
 * Registers BottomAlertDialogViewModel with Hilt's view-model maps through two Dagger modules.
 * BindsModule maps the class key to the instance as a ViewModel. KeyModule adds the same key to
 * the key set.
 */
package com.altazo.views.ui.dialog.alert;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BottomAlertDialogViewModel_HiltModules {
  private BottomAlertDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BottomAlertDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BottomAlertDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters in this entry; its value is always the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BottomAlertDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
