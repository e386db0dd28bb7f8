/*
 * Supplies the Boolean for AppBarsViewModel's key-set entry by calling KeyModule.provide().
 * create() always returns the same lazily built instance, since the factory has no state and no
 * dependencies.
 */
package com.altazo.views.navigation;

import dagger.internal.Factory;

public final class AppBarsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppBarsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is only initialised on first access, so the single instance is created then
    // and shared by every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppBarsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AppBarsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppBarsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
