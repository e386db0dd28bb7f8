/*
 * Registers GroupManagementViewModel in Hilt's view model map. BindsModule binds the class into a
 * ViewModel map keyed lazily by class name, and KeyModule adds the same key, mapped to true, under
 * HiltViewModelMap.KeySet.
 */
package com.altazo.skylab_views.ui.groups;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GroupManagementViewModel_HiltModules {
  /**
   * The private constructor exists because this class only groups the two nested modules.
   */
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
    public abstract ViewModel binds(GroupManagementViewModel groupManagementViewModel);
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
