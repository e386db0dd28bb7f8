/*
 * Registers PurchaseItemDetailViewModel with Hilt's view model maps through two nested modules.
 * KeyModule puts the class into the key set map, and BindsModule maps the same class key to the
 * injected instance. Both use @LazyClassKey on the view model class.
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
public final class PurchaseItemDetailViewModel_HiltModules {
  // The outer class only groups the two modules, and this private constructor keeps it from being
  // instantiated.
  private PurchaseItemDetailViewModel_HiltModules() {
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
    @LazyClassKey(PurchaseItemDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true means nothing by itself; what matters is that the class key is present in
      // the KeySet map.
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

    // This abstract @Binds method has no body. Dagger takes the binding for the view model type
    // and enters it, typed as ViewModel, into the HiltViewModelMap under the class key.
    @Binds
    @IntoMap
    @LazyClassKey(PurchaseItemDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PurchaseItemDetailViewModel viewmodel);
  }
}
