/*
 * Dagger factory for the key-set marker entry: get and provide both return the constant from
 * KeyModule.provide, and create always hands back one shared instance.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;

public final class PurchaseItemCardCellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchaseItemCardCellViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchaseItemCardCellViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so INSTANCE is built once and thread-safely by the JVM on the first call to
   * create.
   */
  private static final class InstanceHolder {
    static final PurchaseItemCardCellViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseItemCardCellViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
