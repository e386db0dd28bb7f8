/*
 * Serves KeyModule's map value through Dagger's Factory interface. get() boxes the result of
 * provide(), which delegates to KeyModule.provide() and so always returns true.
 */
package com.altazo.views.ui.dialog.alert;

import dagger.internal.Factory;

public final class AlertDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlertDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AlertDialogViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlertDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create() call, so the one stateless instance is
   * built lazily and shared.
   */
  private static final class InstanceHolder {
    static final AlertDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlertDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
