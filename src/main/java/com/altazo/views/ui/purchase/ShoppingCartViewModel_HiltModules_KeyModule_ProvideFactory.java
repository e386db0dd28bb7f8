/*
 * Produces the Boolean key-set entry for ShoppingCartViewModel. It forwards to KeyModule.provide,
 * which always returns true, and it shares one factory object that is created on first use.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;

public final class ShoppingCartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShoppingCartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes the holder class once, on first access, so all callers receive the same
    // instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShoppingCartViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ShoppingCartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShoppingCartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
