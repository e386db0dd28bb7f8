/*
 * Wraps KeyModule.provide() in a stateless Factory of Boolean, shared as one instance.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchasesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant true, which gives Boolean.TRUE.
    return provide();
  }

  public static PurchasesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchasesListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized once, on the first create() call, so every caller gets this
     * same instance.
     */
    static final PurchasesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchasesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
