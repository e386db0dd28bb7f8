/*
 * Exposes KeyModule's key-set entry as a Dagger factory. create() returns one shared instance, and
 * get() boxes the true returned by provide().
 */
package com.altazo.views.ui.marketplace.search;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketplaceSearchViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays creating the shared instance until create() first reads it. JVM class
  // initialization runs that setup once, even when several threads call create() at the same time.
  private static final class InstanceHolder {
    static final MarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
