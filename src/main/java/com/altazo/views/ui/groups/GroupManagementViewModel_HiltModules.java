/*
 * Registers GroupManagementViewModel with Hilt's view model lookup through two modules that share
 * one lazy class key. BindsModule maps that key to the view model, and KeyModule adds the same key
 * with the value true to the key set Hilt consults to decide which view models it injects.
 */
package com.altazo.views.ui.groups;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GroupManagementViewModel_HiltModules {
  private GroupManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GroupManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GroupManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GroupManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
