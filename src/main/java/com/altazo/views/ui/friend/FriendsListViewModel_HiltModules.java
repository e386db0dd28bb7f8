/*
 * Registers FriendsListViewModel with Hilt's view model lookup through two modules that share one
 * lazy class key. BindsModule maps that key to the view model, and KeyModule puts the same key
 * with the value true into the key set Hilt checks to know which view models it injects.
 */
package com.altazo.views.ui.friend;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FriendsListViewModel_HiltModules {
  private FriendsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FriendsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FriendsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FriendsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
