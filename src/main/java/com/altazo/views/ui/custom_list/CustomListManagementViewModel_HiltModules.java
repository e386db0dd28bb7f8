/*
 * Registers CustomListManagementViewModel in Hilt's ViewModel maps under a lazy class key.
 * KeyModule adds the class to the key set with a constant true. BindsModule maps the same key to
 * the injected instance as a ViewModel. Both entries must name the same class for the lookup to
 * match.
 */
package com.altazo.views.ui.custom_list;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomListManagementViewModel_HiltModules {
  private CustomListManagementViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomListManagementViewModel.class)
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
    @LazyClassKey(CustomListManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CustomListManagementViewModel vm);
  }
}
