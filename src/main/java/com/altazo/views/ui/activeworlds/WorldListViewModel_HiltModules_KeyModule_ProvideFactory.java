/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. get boxes the constant true, and
 * create returns the one shared instance that InstanceHolder creates on first use.
 */
package com.altazo.views.ui.activeworlds;

import dagger.internal.Factory;

public final class WorldListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorldListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorldListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WorldListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorldListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
