/*
 * Supplies the Boolean key-set entry for ReservationsListViewModel by delegating to its
 * KeyModule's provide method, through a single shared factory object that is created lazily.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;

public final class ReservationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class is initialized on first access, and the JVM runs that initialization only
   * once, so every call returns the same factory.
   */
  public static ReservationsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReservationsListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReservationsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReservationsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
