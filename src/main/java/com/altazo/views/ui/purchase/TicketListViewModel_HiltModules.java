/*
 * Registers TicketListViewModel through two Dagger modules that use its class as a lazy key.
 * BindsModule adds the view model to the Hilt ViewModel map. KeyModule puts the same key into the
 * Hilt key set.
 */
package com.altazo.views.ui.purchase;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TicketListViewModel_HiltModules {
  private TicketListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Being a Binds method it has no body; it maps this key to the view model's own binding, typed
     * as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TicketListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TicketListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TicketListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so the entry carries no information beyond its key.
      return true;
    }
  }
}
