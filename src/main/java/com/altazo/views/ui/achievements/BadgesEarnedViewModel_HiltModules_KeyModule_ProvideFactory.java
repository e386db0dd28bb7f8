/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. get boxes the constant true, and
 * create always returns the single instance that InstanceHolder creates on first use.
 */
package com.altazo.views.ui.achievements;

import dagger.internal.Factory;

public final class BadgesEarnedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BadgesEarnedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BadgesEarnedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BadgesEarnedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BadgesEarnedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
