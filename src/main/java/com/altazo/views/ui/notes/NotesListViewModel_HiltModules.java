/*
 * Registers NotesListViewModel with Hilt's view model maps under its class key. KeyModule puts the
 * constant true into the key set, and BindsModule maps the same key to the view model upcast to
 * ViewModel.
 */
package com.altazo.views.ui.notes;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotesListViewModel_HiltModules {
  /**
   * The private constructor keeps this outer holder from being instantiated.
   */
  private NotesListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotesListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotesListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotesListViewModel viewModel);
  }
}
