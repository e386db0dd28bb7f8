/*
 * Exposes KeyModule's marker as a Dagger factory. get() boxes the result of provide(), which
 * always returns true. create() hands out one shared stateless instance.
 */
package com.altazo.views.ui.livestream;

import dagger.internal.Factory;

public final class LiveStreamListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveStreamListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveStreamListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Lazily created, with thread safety from class initialization, on the first create() call.
     */
    static final LiveStreamListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveStreamListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
