/*
 * Registers TournamentContentDetailViewModel with Hilt's view model maps through two modules keyed
 * by the same LazyClassKey. KeyModule adds the class to the key set with the value true.
 * BindsModule maps the same key to the view model itself, typed as ViewModel.
 */
package com.altazo.skylab_views.ui.tournaments;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TournamentContentDetailViewModel_HiltModules {
  private TournamentContentDetailViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TournamentContentDetailViewModel.class)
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
    @LazyClassKey(TournamentContentDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TournamentContentDetailViewModel viewModel);
  }
}
