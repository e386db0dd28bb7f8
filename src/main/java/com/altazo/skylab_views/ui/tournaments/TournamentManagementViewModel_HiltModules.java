/*
 * Registers TournamentManagementViewModel with Hilt's view model maps under one LazyClassKey.
 * KeyModule puts the class into the key set with the value true, and BindsModule binds the same
 * key to the view model itself, typed as ViewModel.
 */
package com.altazo.skylab_views.ui.tournaments;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TournamentManagementViewModel_HiltModules {
  private TournamentManagementViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TournamentManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide(
        ) {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TournamentManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TournamentManagementViewModel viewModel);
  }
}
