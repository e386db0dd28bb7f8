/*
 * Supplies the Boolean true for ActionListViewModel's key-set entry by delegating to
 * KeyModule.provide(). create() returns one shared instance, held in a nested holder class and
 * initialized on first use.
 */
package com.altazo.skylab_views.ui.action;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActionListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed to Boolean here.
    return provide();
  }

  public static ActionListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActionListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ActionListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActionListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
