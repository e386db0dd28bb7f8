/*
 * Adapts the static KeyModule.provide() into a stateless Factory of Boolean that every caller
 * shares as one instance.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result, which is always true, into Boolean.TRUE.
    return provide();
  }

  public static PurchaseOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchaseOrderDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * InstanceHolder is initialized on first use by create(). Class initialization happens once,
     * so the same instance is always returned.
     */
    static final PurchaseOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
