/*
 * Exposes KeyModule.provide, which always returns true, as a Dagger Factory of Boolean so the
 * ToSViewModel key-set entry can be resolved like any other binding.
 */
package com.altazo.views.ui.onboarding;

import dagger.internal.Factory;

public final class ToSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ToSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ToSViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: the single stateless instance is created when create first touches this
   * class.
   */
  private static final class InstanceHolder {
    static final ToSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ToSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
