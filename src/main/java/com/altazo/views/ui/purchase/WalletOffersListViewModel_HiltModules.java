/*
 * Registers WalletOffersListViewModel with Hilt's view-model maps. BindsModule enters the instance
 * binding keyed by the class, and KeyModule enters the same class key into the key set.
 */
package com.altazo.views.ui.purchase;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WalletOffersListViewModel_HiltModules {
  private WalletOffersListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel under a lazily resolved class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WalletOffersListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WalletOffersListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here; the constant true just marks the class as present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WalletOffersListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
