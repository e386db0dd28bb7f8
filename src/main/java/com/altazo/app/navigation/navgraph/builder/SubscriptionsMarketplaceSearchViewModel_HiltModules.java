/*
 * Registers SubscriptionsMarketplaceSearchViewModel with Hilt's view model maps. BindsModule binds
 * the class as a ViewModel under its class key, and KeyModule adds that same key with the value
 * true to the key set. Both entries use @LazyClassKey, so each map key is the class name.
 */
package com.altazo.app.navigation.navgraph.builder;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptionsMarketplaceSearchViewModel_HiltModules {
  private SubscriptionsMarketplaceSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionsMarketplaceSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubscriptionsMarketplaceSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionsMarketplaceSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
