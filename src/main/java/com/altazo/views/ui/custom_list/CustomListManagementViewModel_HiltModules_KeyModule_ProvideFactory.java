/*
 * Exposes the constant key-set flag from KeyModule.provide as a Factory. Its get method boxes that
 * true into a Boolean. create always returns one shared instance held in a nested holder class.
 */
package com.altazo.views.ui.custom_list;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomListManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomListManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomListManagementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first create call, and makes that
     * initialization thread-safe, so later calls share this instance.
     */
    static final CustomListManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomListManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
