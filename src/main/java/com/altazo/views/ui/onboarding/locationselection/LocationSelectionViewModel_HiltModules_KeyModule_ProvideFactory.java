/*
 * Supplies the KeyModule flag as a Boolean by delegating to KeyModule.provide(). create() hands
 * out one shared instance, which keeps no state.
 */
package com.altazo.views.ui.onboarding.locationselection;

import dagger.internal.Factory;

public final class LocationSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationSelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create() call, and the JVM's class initialization
   * makes INSTANCE get built exactly once.
   */
  private static final class InstanceHolder {
    static final LocationSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
