/*
 * Wraps KeyModule's constant true in a Factory<Boolean> that forwards each get() to
 * KeyModule.provide(). create() hands back one instance, built lazily by the holder class the
 * first time it is needed.
 */
package com.altazo.common.compose;

import dagger.internal.Factory;

public final class BaseComponentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BaseComponentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BaseComponentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BaseComponentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseComponentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
