/*
 * Supplies the key-set value for UpgradeYourAccountViewModel. get() boxes the result of provide(),
 * which delegates to KeyModule.provide(), and create() returns a single shared instance.
 */
package com.altazo.views.ui.upgradeaccount;

import dagger.internal.Factory;

public final class UpgradeYourAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpgradeYourAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpgradeYourAccountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization builds this instance lazily, exactly once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final UpgradeYourAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpgradeYourAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
