/*
 * Exposes KeyModule.provide as a Factory<Boolean>. Both get and the static provide delegate to it
 * and always yield true, and create returns one shared instance.
 */
package com.altazo.skylab_views.ui.groups;

import dagger.internal.Factory;

public final class GroupSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupSelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder creates the shared instance once, on the first create call, following JVM class
   * initialization rules.
   */
  private static final class InstanceHolder {
    static final GroupSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
