/*
 * Registers UpgradeAccountNeededViewModel with Hilt's view model lookup through two Dagger map
 * entries, both keyed by the view model class. BindsModule maps the class to its instance as a
 * ViewModel. KeyModule maps the same class to true in the key set, which Hilt checks to see
 * whether a class can be injected.
 */
package com.altazo.views.ui.upgradeaccount;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpgradeAccountNeededViewModel_HiltModules {
  private UpgradeAccountNeededViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * There is no method body here; Dagger supplies the argument from the view model's injectable
     * constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UpgradeAccountNeededViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpgradeAccountNeededViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(UpgradeAccountNeededViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
