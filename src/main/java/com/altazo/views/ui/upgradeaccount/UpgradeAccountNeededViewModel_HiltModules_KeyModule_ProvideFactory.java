/*
 * Supplies the key-set value for UpgradeAccountNeededViewModel. provide() delegates to
 * KeyModule.provide(), get() boxes that result, and create() returns one shared stateless
 * instance.
 */
package com.altazo.views.ui.upgradeaccount;

import dagger.internal.Factory;

public final class UpgradeAccountNeededViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpgradeAccountNeededViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpgradeAccountNeededViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on the first create() call, and does so only once, which
   * makes the lazy singleton safe across threads.
   */
  private static final class InstanceHolder {
    static final UpgradeAccountNeededViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpgradeAccountNeededViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
