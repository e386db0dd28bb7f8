/*
 * Exposes KeyModule.provide() as a Dagger factory, so get() always yields the true returned there,
 * autoboxed to Boolean.TRUE. create() hands out one shared instance that InstanceHolder builds on
 * first use.
 */
package com.altazo.app.ui.schedule;

import dagger.internal.Factory;

public final class GameScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameScheduleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GameScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameScheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
