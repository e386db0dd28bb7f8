/*
 * Registers HubViewModel with Hilt through two Dagger modules: one binds it into the ViewModel map
 * keyed by class, and the other adds the class to the key set.
 */
package com.altazo.skylab_views.ui.onboarding;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HubViewModel_HiltModules {
  private HubViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HubViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HubViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds true under the same class key, marking HubViewModel as creatable.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HubViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
