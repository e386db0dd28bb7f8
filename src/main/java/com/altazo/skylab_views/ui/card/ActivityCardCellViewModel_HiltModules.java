/*
 * Registers ActivityCardCellViewModel with Hilt's view model maps through two Dagger modules.
 * BindsModule puts the injected instance into the ViewModel map under its class key, and KeyModule
 * adds that same key to the key set.
 */
package com.altazo.skylab_views.ui.card;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActivityCardCellViewModel_HiltModules {
  private ActivityCardCellViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ActivityCardCellViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ActivityCardCellViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ActivityCardCellViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set counts; the true value is a marker.
      return true;
    }
  }
}
