/*
 * Serves KeyModule's map value through Dagger's Factory interface. get() boxes the result of
 * provide(), which delegates to KeyModule.provide() and therefore always returns true.
 */
package com.altazo.views.ui.dialog.alert;

import dagger.internal.Factory;

public final class BottomAlertDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BottomAlertDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return BottomAlertDialogViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BottomAlertDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create() call, so the single stateless instance
   * is built lazily and then shared.
   */
  private static final class InstanceHolder {
    static final BottomAlertDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomAlertDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
