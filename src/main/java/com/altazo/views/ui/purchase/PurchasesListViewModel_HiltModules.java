/*
 * Makes PurchasesListViewModel visible to Hilt. KeyModule enters the class into the KeySet map,
 * and BindsModule enters the injected instance as a ViewModel into the view model map. Both are
 * keyed by the same @LazyClassKey class.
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
public final class PurchasesListViewModel_HiltModules {
  // The private constructor keeps this grouping class from being instantiated; it exists only to
  // hold the modules.
  private PurchasesListViewModel_HiltModules() {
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
    @LazyClassKey(PurchasesListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value has no meaning of its own; the KeySet map is consulted only for its keys.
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

    // This abstract @Binds method has no body. Dagger supplies the view model's binding as the map
    // value, typed as ViewModel, under the class key.
    @Binds
    @IntoMap
    @LazyClassKey(PurchasesListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PurchasesListViewModel viewmodel);
  }
}
