/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. create() returns one shared instance,
 * and get() unboxes nothing: it boxes the true that provide() gets from KeyModule.
 */
package com.altazo.views.ui.districts;

import dagger.internal.Factory;

public final class DistrictManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DistrictManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistrictManagementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create() call, so JVM class initialization builds the
   * single instance once without explicit locking.
   */
  private static final class InstanceHolder {
    static final DistrictManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistrictManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
