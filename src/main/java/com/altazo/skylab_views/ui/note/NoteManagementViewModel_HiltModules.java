/*
 * Registers NoteManagementViewModel with Hilt through two Dagger modules. One puts the instance
 * into a ViewModel map keyed by class, and one adds the class to the key set Hilt checks.
 */
package com.altazo.skylab_views.ui.note;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NoteManagementViewModel_HiltModules {
  private NoteManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NoteManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NoteManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds true under the same class key, which marks NoteManagementViewModel as creatable in
     * Hilt's key set map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NoteManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
