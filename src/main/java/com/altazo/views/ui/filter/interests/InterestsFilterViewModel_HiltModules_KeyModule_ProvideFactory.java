/*
 * Supplies KeyModule's marker value through Dagger's Factory interface; get() and the static
 * provide() both delegate to KeyModule.provide().
 */
package com.altazo.views.ui.filter.interests;

import dagger.internal.Factory;

public final class InterestsFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterestsFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterestsFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class delays building the single shared instance until create() first reads it.
   */
  private static final class InstanceHolder {
    static final InterestsFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterestsFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
