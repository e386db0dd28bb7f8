/*
 * Registers TeamContentDetailViewModel with Hilt through two Dagger modules, both keyed by the
 * class name through LazyClassKey.
 */
package com.altazo.skylab_views.ui.content_detail.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamContentDetailViewModel_HiltModules {
  private TeamContentDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model into Hilt's view model map under that key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TeamContentDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeamContentDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the class in the key set; the true value carries no further data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TeamContentDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
