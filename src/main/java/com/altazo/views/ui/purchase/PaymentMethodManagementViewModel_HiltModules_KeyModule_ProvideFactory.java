/*
 * Dagger factory for the key-set marker entry: get and provide both return the constant from
 * KeyModule.provide, and create always hands back one shared instance.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;

public final class PaymentMethodManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentMethodManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentMethodManagementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so INSTANCE is built once and thread-safely by the JVM on the first call to
   * create.
   */
  private static final class InstanceHolder {
    static final PaymentMethodManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentMethodManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
