/*
 * Wraps the true marker from KeyModule as a Dagger factory. The get method boxes the result of the
 * static provide method. The create method always returns one shared instance held in a nested
 * holder class, which the JVM initializes only when it is first used.
 */
package com.altazo.views.ui.trails;

import dagger.internal.Factory;

public final class TrailManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrailManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrailManagementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TrailManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrailManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
