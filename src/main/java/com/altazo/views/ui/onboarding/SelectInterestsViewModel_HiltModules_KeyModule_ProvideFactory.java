/*
 * Exposes the constant true from KeyModule.provide as a Dagger Factory of Boolean. This lets the
 * key-set entry for SelectInterestsViewModel be resolved through the same Factory interface as
 * other bindings.
 */
package com.altazo.views.ui.onboarding;

import dagger.internal.Factory;

public final class SelectInterestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectInterestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectInterestsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the one shared instance is created on first access through create. One instance
   * is enough because the factory has no state.
   */
  private static final class InstanceHolder {
    static final SelectInterestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectInterestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
