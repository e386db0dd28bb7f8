/*
 * Registers DistrictManagementViewModel with Hilt's view model machinery. BindsModule maps the
 * class key to the view model as a ViewModel. KeyModule adds a true entry under the same key to
 * the key set that marks the class as a Hilt view model.
 */
package com.altazo.views.ui.districts;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DistrictManagementViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being instantiated, so only its nested
   * modules are used.
   */
  private DistrictManagementViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DistrictManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DistrictManagementViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DistrictManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a marker; what counts is that an entry exists under the class key.
      return true;
    }
  }
}
