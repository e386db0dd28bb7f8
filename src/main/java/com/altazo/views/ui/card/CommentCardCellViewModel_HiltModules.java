/*
 * Registers CommentCardCellViewModel for view model lookup through two modules under the same lazy
 * class key. BindsModule maps that key to the injected instance, typed as ViewModel. KeyModule
 * maps the same key to true in the key set.
 */
package com.altazo.views.ui.card;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommentCardCellViewModel_HiltModules {
  private CommentCardCellViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommentCardCellViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommentCardCellViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommentCardCellViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
