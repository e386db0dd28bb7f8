/*
 * Exposes KeyModule's boolean as a Dagger Factory. Both get() and provide() delegate to
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.altazo.views.ui.retailer;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetailerLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RetailerLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RetailerLocationDetailViewModel_HiltModules.KeyModule.provide();
  }

  // Under the JVM's class-initialisation rules, INSTANCE is built only the first time create()
  // touches this holder, and exactly once.
  private static final class InstanceHolder {
    static final RetailerLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RetailerLocationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
