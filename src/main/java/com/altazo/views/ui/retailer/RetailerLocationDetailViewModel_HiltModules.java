/*
 * Registers RetailerLocationDetailViewModel with Hilt's view model maps using two Dagger modules
 * keyed by the view model class. BindsModule maps the class to the view model, bound as ViewModel,
 * in the @HiltViewModelMap map. KeyModule maps the same class key to true in the key-set map. The
 * private constructors keep the holder class and both modules from being instantiated.
 */
package com.altazo.views.ui.retailer;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RetailerLocationDetailViewModel_HiltModules {
  private RetailerLocationDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        RetailerLocationDetailViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(RetailerLocationDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        RetailerLocationDetailViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
