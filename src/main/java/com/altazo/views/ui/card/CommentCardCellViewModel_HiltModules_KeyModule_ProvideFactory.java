/*
 * Supplies the key set value for CommentCardCellViewModel, which is always true, taken from
 * KeyModule.provide.
 */
package com.altazo.views.ui.card;

import dagger.internal.Factory;

public final class CommentCardCellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance that the holder class creates on first use; sharing it is possible
   * because the factory keeps no state.
   */
  public static CommentCardCellViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommentCardCellViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommentCardCellViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentCardCellViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
