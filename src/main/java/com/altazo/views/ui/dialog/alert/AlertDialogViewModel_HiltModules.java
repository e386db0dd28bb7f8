/*
 * Registers AlertDialogViewModel with Hilt's view-model maps through two Dagger modules.
 * BindsModule maps the class key to the instance as a ViewModel. KeyModule puts the same key into
 * the key set.
 */
package com.altazo.views.ui.dialog.alert;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlertDialogViewModel_HiltModules {
  private AlertDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AlertDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AlertDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters in this entry; its value is the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AlertDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
