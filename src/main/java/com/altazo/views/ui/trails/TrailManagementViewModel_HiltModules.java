/*
 * Registers TrailManagementViewModel with Hilt's view model map through two Dagger modules.
 * BindsModule maps the class key to the view model as a ViewModel, and KeyModule adds the same key
 * to the key set with a true marker. The outer class only groups the modules and has a private
 * constructor, so it cannot be created.
 */
package com.altazo.views.ui.trails;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrailManagementViewModel_HiltModules {
  private TrailManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TrailManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TrailManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TrailManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks that the key is present; Hilt uses the key set to tell which
      // view model classes it can build.
      return true;
    }
  }
}
