/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>, passing each get() to
 * KeyModule.provide(). create() returns a single shared instance from a holder class, which the
 * JVM initializes on first access.
 */
package com.altazo.app_common.ui.dialogs.modalbottomsheet;

import dagger.internal.Factory;

public final class ModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ModalBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built only when create() first touches this class, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final ModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModalBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
