/*
 * Supplies the key set value for ContentCardCellViewModel, always true, by delegating to
 * KeyModule.provide.
 */
package com.altazo.views.ui.card;

import dagger.internal.Factory;

public final class ContentCardCellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Hands out one shared instance that the holder class creates on first use; this works because
   * the factory holds no state.
   */
  public static ContentCardCellViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentCardCellViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContentCardCellViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentCardCellViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
