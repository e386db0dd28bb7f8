/*
 * Registers EditProfileViewModel with Hilt through two Dagger modules keyed by the class name. The
 * private constructors keep the holder and modules from being instantiated, since Dagger uses them
 * only through their annotations.
 */
package com.altazo.skylab_views.ui.edit.viewmodels;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditProfileViewModel_HiltModules {
  private EditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to the injected view model so Hilt can construct it on request.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EditProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
