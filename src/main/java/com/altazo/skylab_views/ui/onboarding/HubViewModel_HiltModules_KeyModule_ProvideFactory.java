/*
 * Exposes KeyModule.provide() as a single shared Factory<Boolean>. get() returns the boxed true.
 */
package com.altazo.skylab_views.ui.onboarding;

import dagger.internal.Factory;

public final class HubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HubViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the instance until the first create() call.
   */
  private static final class InstanceHolder {
    static final HubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HubViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
