/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>. create() hands back a single shared
 * instance, and get() returns the boxed true that provide() obtains from KeyModule.
 */
package com.altazo.views.ui.events.search;

import dagger.internal.Factory;

public final class EventSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This nested holder is first loaded when create() is called, and JVM class initialization then
   * builds the single instance exactly once without explicit locking.
   */
  private static final class InstanceHolder {
    static final EventSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
