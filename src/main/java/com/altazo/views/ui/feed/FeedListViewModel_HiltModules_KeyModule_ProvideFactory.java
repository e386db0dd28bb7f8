/*
 * Exposes KeyModule.provide as a Factory of Boolean. create() returns one shared instance, which
 * the JVM builds the first time InstanceHolder is used. get() returns the constant true, boxed.
 */
package com.altazo.views.ui.feed;

import dagger.internal.Factory;

public final class FeedListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeedListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeedListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FeedListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
