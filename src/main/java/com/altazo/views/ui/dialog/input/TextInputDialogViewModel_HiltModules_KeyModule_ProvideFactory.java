/*
 * Serves KeyModule's map value through Dagger's Factory interface. get() boxes the result of
 * provide(), which delegates to KeyModule.provide() and so always returns true.
 */
package com.altazo.views.ui.dialog.input;

import dagger.internal.Factory;

public final class TextInputDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TextInputDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return TextInputDialogViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TextInputDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create() call, so the one stateless instance is
   * built lazily and shared.
   */
  private static final class InstanceHolder {
    static final TextInputDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextInputDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
