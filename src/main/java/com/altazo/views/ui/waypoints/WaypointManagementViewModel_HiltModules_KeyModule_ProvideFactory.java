/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>, sharing a single stateless
 * instance.
 */
package com.altazo.views.ui.waypoints;

import dagger.internal.Factory;

public final class WaypointManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WaypointManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first access, so the one instance is created lazily under
    // the JVM's class-initialization locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WaypointManagementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WaypointManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaypointManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
