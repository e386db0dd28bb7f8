/*
 * Registers PaymentMethodManagementViewModel with Hilt's ViewModel support through two Dagger
 * modules that use the same class-name key.
 */
package com.altazo.views.ui.purchase;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentMethodManagementViewModel_HiltModules {
  private PaymentMethodManagementViewModel_HiltModules() {
  }

  /**
   * Adds an entry to the key-set map, marking this class as a ViewModel that Hilt can build.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentMethodManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true; only the key carries information.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the PaymentMethodManagementViewModel instance into the ViewModel map, upcast to
     * ViewModel, under the same key as the marker entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentMethodManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentMethodManagementViewModel vm);
  }
}
