/*
 * Adapts the LandingViewModel KeyModule boolean into a Dagger Factory. get() boxes the value
 * returned by provide(), which forwards to LandingViewModel_HiltModules.KeyModule.provide().
 * create() always returns the single instance from InstanceHolder.
 */
package com.altazo.views.ui.onboarding;

import dagger.internal.Factory;

public final class LandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LandingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created lazily on first access, and the JVM's class initialization makes that
   * creation thread-safe without explicit locking.
   */
  private static final class InstanceHolder {
    static final LandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LandingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
