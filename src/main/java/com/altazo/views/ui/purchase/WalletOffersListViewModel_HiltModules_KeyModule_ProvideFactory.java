/*
 * Supplies KeyModule's boolean through one shared factory object. create() returns the singleton,
 * and both get() and provide() delegate to KeyModule.provide(), so every call yields true.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WalletOffersListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WalletOffersListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WalletOffersListViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class creates INSTANCE only when create() first touches it. JVM class
  // initialization runs that creation once, even when several threads call create() at the same
  // time.
  private static final class InstanceHolder {
    static final WalletOffersListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletOffersListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
