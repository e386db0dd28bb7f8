/*
 * Yields Boolean true for ActionSelectionViewModel's key-set entry by calling KeyModule.provide().
 * create() always returns the same instance, built once in the nested InstanceHolder when first
 * touched.
 */
package com.altazo.skylab_views.ui.action;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActionSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActionSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Because the instance lives in a holder class, it is not created until the first create()
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActionSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ActionSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActionSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
