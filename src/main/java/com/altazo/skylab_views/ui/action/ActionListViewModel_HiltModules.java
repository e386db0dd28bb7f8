/*
 * Registers ActionListViewModel with Hilt's view model support through two Dagger modules. One
 * binds the view model into a map of ViewModel keyed lazily by its class; the other adds true
 * under the same key to the key-set map.
 */
package com.altazo.skylab_views.ui.action;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActionListViewModel_HiltModules {
  /**
   * Private, so the holder class itself is never instantiated.
   */
  private ActionListViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ActionListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ActionListViewModel vm);
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ActionListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
