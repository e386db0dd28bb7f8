/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. The factory holds no state, so one
 * shared instance serves every caller.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseItemDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true, which yields Boolean.TRUE.
    return provide();
  }

  public static PurchaseItemDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchaseItemDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the instance is built the first time create() touches InstanceHolder. Class
     * initialization runs once, so every call returns the same object.
     */
    static final PurchaseItemDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseItemDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
