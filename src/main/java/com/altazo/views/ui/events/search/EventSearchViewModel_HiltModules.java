/*
 * Registers EventSearchViewModel with Hilt's view model support. BindsModule puts the view model
 * into the view model map as a ViewModel under its class key. KeyModule contributes a true entry
 * under the same key to the key set that identifies Hilt view models.
 */
package com.altazo.views.ui.events.search;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventSearchViewModel_HiltModules {
  /**
   * This private constructor keeps the outer class from being instantiated; Dagger uses only the
   * nested modules.
   */
  private EventSearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventSearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no meaning; the key set uses only the presence of the entry for
      // this class.
      return true;
    }
  }
}
