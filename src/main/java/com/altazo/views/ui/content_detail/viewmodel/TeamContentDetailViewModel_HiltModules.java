/*
 * Registers TeamContentDetailViewModel in Hilt's ViewModel maps under a lazy class key. KeyModule
 * adds the class to the key set with a constant true. BindsModule maps the same key to the
 * injected instance, typed as ViewModel. Both keys must name the same class, or the lookup will
 * not match.
 */
package com.altazo.views.ui.content_detail.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamContentDetailViewModel_HiltModules {
  private TeamContentDetailViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamContentDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamContentDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeamContentDetailViewModel vm);
  }
}
