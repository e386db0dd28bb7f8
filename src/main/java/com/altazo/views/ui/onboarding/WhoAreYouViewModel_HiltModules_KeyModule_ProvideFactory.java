/*
 * Exposes KeyModule.provide, which always returns true, as a Dagger Factory of Boolean so the
 * WhoAreYouViewModel key-set entry resolves through the same Factory interface.
 */
package com.altazo.views.ui.onboarding;

import dagger.internal.Factory;

public final class WhoAreYouViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WhoAreYouViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WhoAreYouViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: the one stateless instance is created on first access through create.
   */
  private static final class InstanceHolder {
    static final WhoAreYouViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WhoAreYouViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
