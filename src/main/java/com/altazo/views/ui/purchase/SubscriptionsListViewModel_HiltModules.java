/*
 * Registers SubscriptionsListViewModel through two Dagger modules keyed lazily by its class.
 * BindsModule puts the view model into the Hilt ViewModel map. KeyModule adds the same key to the
 * Hilt key set.
 */
package com.altazo.views.ui.purchase;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubscriptionsListViewModel_HiltModules {
  private SubscriptionsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A bodiless Binds method: the view model's own binding is exposed under the ViewModel type
     * for this key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SubscriptionsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubscriptionsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubscriptionsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is the constant true on every call, so the key alone distinguishes this entry.
      return true;
    }
  }
}
