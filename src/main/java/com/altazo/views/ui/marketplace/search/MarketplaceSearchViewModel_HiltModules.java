/*
 * Registers MarketplaceSearchViewModel for Hilt's view model lookup. BindsModule maps its class
 * key to the view model as a ViewModel. KeyModule puts the same class key into the companion key
 * set.
 */
package com.altazo.views.ui.marketplace.search;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MarketplaceSearchViewModel_HiltModules {
  private MarketplaceSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarketplaceSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarketplaceSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarketplaceSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true carries no information. The entry exists only so that the key appears in
      // the HiltViewModelMap.KeySet map.
      return true;
    }
  }
}
