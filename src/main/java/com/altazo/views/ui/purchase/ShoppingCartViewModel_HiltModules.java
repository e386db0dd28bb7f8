/*
 * Registers ShoppingCartViewModel through two Dagger modules that share the class as their lazy
 * class key. BindsModule puts the view model into the Hilt ViewModel map. KeyModule adds a
 * matching entry to the key set.
 */
package com.altazo.views.ui.purchase;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShoppingCartViewModel_HiltModules {
  private ShoppingCartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * As a Binds method it has no body; it exposes the view model's own binding under the
     * ViewModel type in the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ShoppingCartViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ShoppingCartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShoppingCartViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always returns the constant true, so this entry differs from others only by its key.
      return true;
    }
  }
}
