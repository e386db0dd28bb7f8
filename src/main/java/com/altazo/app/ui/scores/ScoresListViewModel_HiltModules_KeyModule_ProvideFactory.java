/*
 * Exposes KeyModule.provide() as a Dagger factory, so get() always returns Boolean.TRUE by
 * autoboxing. create() returns one shared instance that InstanceHolder builds on first access.
 */
package com.altazo.app.ui.scores;

import dagger.internal.Factory;

public final class ScoresListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScoresListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScoresListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ScoresListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScoresListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
