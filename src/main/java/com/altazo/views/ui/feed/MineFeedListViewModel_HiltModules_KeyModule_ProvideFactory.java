/*
 * Exposes KeyModule.provide as a Factory of Boolean. create() always returns the single instance
 * held in InstanceHolder, which the JVM creates on first use. get() returns the constant true,
 * boxed.
 */
package com.altazo.views.ui.feed;

import dagger.internal.Factory;

public final class MineFeedListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MineFeedListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MineFeedListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MineFeedListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineFeedListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
