/*
 * Registers SelectInterestsViewModel in Hilt's view model maps through two Dagger modules keyed by
 * that class. BindsModule maps the key to the view model itself, typed as ViewModel. KeyModule
 * puts the same key into the key set with the value true, marking the class as present.
 */
package com.altazo.views.ui.onboarding;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectInterestsViewModel_HiltModules {
  private SelectInterestsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectInterestsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectInterestsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectInterestsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
