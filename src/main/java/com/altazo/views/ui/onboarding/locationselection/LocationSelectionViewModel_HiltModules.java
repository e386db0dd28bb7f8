/*
 * Registers LocationSelectionViewModel with Hilt's view model maps. BindsModule puts the injected
 * instance into the ViewModel map keyed by its class, and KeyModule puts a true flag under the
 * same key into the key set map.
 */
package com.altazo.views.ui.onboarding.locationselection;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocationSelectionViewModel_HiltModules {
  private LocationSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocationSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocationSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocationSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the key as present; lookups depend on the class key, not on this
      // boolean.
      return true;
    }
  }
}
