/*
 * Adds PurchaseOrderDetailViewModel to Hilt's view model maps. The nested KeyModule places the
 * class in the KeySet map, and BindsModule binds the injected instance as a ViewModel under the
 * same @LazyClassKey class key. Both entries are needed for Hilt to find and build this view
 * model.
 */
package com.altazo.views.ui.purchase;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseOrderDetailViewModel_HiltModules {
  // The outer class only holds the two nested modules, and the private constructor blocks
  // instantiation.
  private PurchaseOrderDetailViewModel_HiltModules() {
  }

  /**
   * The Hilt module to bind the key
   */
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
    @LazyClassKey(PurchaseOrderDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean value is a placeholder; only the presence of the key in the KeySet map is
      // used.
      return true;
    }
  }

  /**
   * The module that provides hilt view model
   */
  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // This abstract @Binds method has no body. Dagger maps the view model's own binding, upcast to
    // ViewModel, into the HiltViewModelMap keyed by its class.
    @Binds
    @IntoMap
    @LazyClassKey(PurchaseOrderDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PurchaseOrderDetailViewModel viewmodel);
  }
}
