/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, sharing one stateless instance across
 * all callers of create(). Both get() and the static provide() delegate to the module method, so
 * each returns true.
 */
package com.altazo.views.ui.route_map;

import dagger.internal.Factory;

public final class RouteMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RouteMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, giving a lazily created single instance
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RouteMapViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RouteMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
