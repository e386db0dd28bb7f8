/*
 * Supplies KeyModule's key set entry as a boxed Boolean. create() always returns the one instance
 * in InstanceHolder, which the JVM builds on first access, so no call allocates a new factory.
 */
package com.altazo.views.ui.follow;

import dagger.internal.Factory;

public final class FollowerFollowingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FollowerFollowingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FollowerFollowingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FollowerFollowingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FollowerFollowingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
