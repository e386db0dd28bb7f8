/*
 * Supplies KeyModule's constant true as a boxed Boolean through a single shared factory instance.
 */
package com.altazo.views.ui.guestlogout;

import dagger.internal.Factory;

public final class GuestLogoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GuestLogoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GuestLogoutViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access to INSTANCE, so the singleton is created
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final GuestLogoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuestLogoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
