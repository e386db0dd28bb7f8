/*
 * Supplies the constant true for the key-set map entry by delegating to KeyModule.provide().
 */
package com.altazo.views.ui.interests;

import dagger.internal.Factory;

public final class ContentInterestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentInterestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first use, so every create() call returns the same
    // stateless instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentInterestsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContentInterestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentInterestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
