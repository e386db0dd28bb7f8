/*
 * Registers PollsEditableCellViewModel with Hilt through two modules that share one lazy class
 * key. BindsModule binds the view model into the HiltViewModelMap of ViewModel, and KeyModule
 * contributes a constant true under the same key to the key-set map. Private constructors prevent
 * instantiation.
 */
package com.altazo.skylab_views.ui.polls;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PollsEditableCellViewModel_HiltModules {
  private PollsEditableCellViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PollsEditableCellViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PollsEditableCellViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PollsEditableCellViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
