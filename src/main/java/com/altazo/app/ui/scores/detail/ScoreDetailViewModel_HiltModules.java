/*
 * Registers ScoreDetailViewModel with Hilt's view model maps under one LazyClassKey. BindsModule
 * puts the instance binding into the map typed as ViewModel, and KeyModule adds the same key to
 * the key set.
 */
package com.altazo.app.ui.scores.detail;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScoreDetailViewModel_HiltModules {
  private ScoreDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; Dagger binds the ScoreDetailViewModel instance as a ViewModel entry, stored
     * under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ScoreDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScoreDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScoreDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks that the key is present; the key set carries the meaning.
      return true;
    }
  }
}
