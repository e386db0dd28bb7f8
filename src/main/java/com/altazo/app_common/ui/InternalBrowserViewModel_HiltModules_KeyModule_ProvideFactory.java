/*
 * Supplies KeyModule's constant true as a Factory<Boolean>; get and the static provide both
 * delegate to KeyModule.provide. create returns one shared instance held in a nested class, which
 * the JVM initializes on first use.
 */
package com.altazo.app_common.ui;

import dagger.internal.Factory;

public final class InternalBrowserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InternalBrowserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InternalBrowserViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InternalBrowserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InternalBrowserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
