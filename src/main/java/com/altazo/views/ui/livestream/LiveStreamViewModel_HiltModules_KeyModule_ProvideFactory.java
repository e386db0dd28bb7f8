/*
 * Dagger factory for KeyModule's marker. get() and provide() both return KeyModule.provide(),
 * which is true. create() reuses a single instance since there is no state.
 */
package com.altazo.views.ui.livestream;

import dagger.internal.Factory;

public final class LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveStreamViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creation until first use, and class initialization makes it
     * thread-safe.
     */
    static final LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
