/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. create() returns one shared instance, and
 * get() boxes the true from provide().
 */
package com.altazo.skylab_views.ui.onboarding;

import dagger.internal.Factory;

public final class SkylabToSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SkylabToSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SkylabToSViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is built when this holder class first loads, which happens on the first
   * create() call.
   */
  private static final class InstanceHolder {
    static final SkylabToSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkylabToSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
