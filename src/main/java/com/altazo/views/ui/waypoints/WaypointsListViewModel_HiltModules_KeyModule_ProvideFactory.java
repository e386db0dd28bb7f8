/*
 * Supplies the constant true that KeyModule adds to Hilt's key set for this view model, boxed as a
 * Boolean.
 */
package com.altazo.views.ui.waypoints;

import dagger.internal.Factory;

public final class WaypointsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WaypointsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WaypointsListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on the first create call, and class initialization runs once, so every create returns
   * this same instance.
   */
  private static final class InstanceHolder {
    static final WaypointsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaypointsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
