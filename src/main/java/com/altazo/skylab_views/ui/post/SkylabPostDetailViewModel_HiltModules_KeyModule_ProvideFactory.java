/*
 * Supplies the KeyModule marker value for SkylabPostDetailViewModel as a Factory of Boolean. get
 * boxes the true returned by KeyModule.provide.
 */
package com.altazo.skylab_views.ui.post;

import dagger.internal.Factory;

public final class SkylabPostDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SkylabPostDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SkylabPostDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single stateless instance is created when create first touches this class,
   * and JVM class initialization makes that happen only once and thread-safely.
   */
  private static final class InstanceHolder {
    static final SkylabPostDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkylabPostDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
