/*
 * Registers TournamentCardCellViewModel for view model lookup through two modules that share one
 * lazy class key. BindsModule maps that key to the injected instance as a ViewModel. KeyModule
 * maps the same key to true in the key set, so both entries must name the same class.
 */
package com.altazo.views.ui.card;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TournamentCardCellViewModel_HiltModules {
  private TournamentCardCellViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TournamentCardCellViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TournamentCardCellViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TournamentCardCellViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
