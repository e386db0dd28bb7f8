/*
 * Supplies KeyModule's key set entry as a boxed Boolean. create() always hands back the one
 * instance in InstanceHolder, which the JVM creates on first access, so callers share one factory.
 */
package com.altazo.views.ui.groups;

import dagger.internal.Factory;

public final class GroupManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupManagementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GroupManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
