/*
 * Registers ActionSelectionViewModel with Hilt's view model support through two Dagger modules.
 * BindsModule puts the view model into a ViewModel map under a lazy class key, and KeyModule puts
 * true under the same key into the key-set map.
 */
package com.altazo.skylab_views.ui.action;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActionSelectionViewModel_HiltModules {
  private ActionSelectionViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public abstract static class BindsModule {
    // Private, so code outside this file can neither instantiate nor subclass the module.
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ActionSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ActionSelectionViewModel vm);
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
    @LazyClassKey(ActionSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
