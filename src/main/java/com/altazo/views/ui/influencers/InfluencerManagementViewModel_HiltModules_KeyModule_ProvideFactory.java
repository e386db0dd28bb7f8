/*
 * Exposes KeyModule's constant true as a Dagger factory of Boolean, shared through one lazily
 * created instance.
 */
package com.altazo.views.ui.influencers;

import dagger.internal.Factory;

public final class InfluencerManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InfluencerManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InfluencerManagementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This nested holder initializes INSTANCE on the first create() call, which the JVM performs
   * exactly once even under concurrent access.
   */
  private static final class InstanceHolder {
    static final InfluencerManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfluencerManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
