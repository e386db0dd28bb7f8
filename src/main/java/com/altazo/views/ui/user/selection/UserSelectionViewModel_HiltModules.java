/*
 * Registers UserSelectionViewModel with Hilt's view model lookup through two Dagger modules keyed
 * by the same class: KeyModule adds the class to the key set, and BindsModule maps that key to the
 * concrete instance typed as ViewModel.
 */
package com.altazo.views.ui.user.selection;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserSelectionViewModel_HiltModules {
  private UserSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the map entry's key is what marks the class as present.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserSelectionViewModel vm);
  }
}
