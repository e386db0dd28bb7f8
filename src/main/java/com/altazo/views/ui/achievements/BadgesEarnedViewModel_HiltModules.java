/*
 * Registers BadgesEarnedViewModel with Hilt's view model map. BindsModule binds the class under a
 * LazyClassKey as a ViewModel, and KeyModule puts the same key into HiltViewModelMap.KeySet with
 * the value true. Both keys must name the same class.
 */
package com.altazo.views.ui.achievements;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BadgesEarnedViewModel_HiltModules {
  private BadgesEarnedViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BadgesEarnedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BadgesEarnedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BadgesEarnedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
