/*
 * Exposes KeyModule's provide() result as a Dagger Factory, with a single shared instance.
 */
package com.altazo.views.ui.category;

import dagger.internal.Factory;

public final class CategorySelectAndJoinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide() into a Boolean.
    return provide();
  }

  public static CategorySelectAndJoinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class is initialised on first access, so this gives one lazily created
    // instance without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CategorySelectAndJoinViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CategorySelectAndJoinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategorySelectAndJoinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
