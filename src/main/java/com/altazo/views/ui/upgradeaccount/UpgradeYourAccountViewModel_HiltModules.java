/*
 * Registers UpgradeYourAccountViewModel with Hilt through two map entries keyed by its class.
 * BindsModule exposes the instance as a ViewModel. KeyModule puts true into the key set that Hilt
 * checks before creating a view model.
 */
package com.altazo.views.ui.upgradeaccount;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpgradeYourAccountViewModel_HiltModules {
  private UpgradeYourAccountViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Dagger fills the parameter from the view model's injectable constructor; this abstract
     * method only declares the binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UpgradeYourAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpgradeYourAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(UpgradeYourAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
