/*
 * Supplies, boxed as a Boolean, the constant true that KeyModule adds to Hilt's key set for this
 * view model. The factory holds no state, so one shared instance serves every caller.
 */
package com.altazo.views.ui.widget.universalmorewidget;

import dagger.internal.Factory;

public final class UniversalMoreWidgetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UniversalMoreWidgetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UniversalMoreWidgetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create call, and class initialization runs once, so create always
   * returns this object.
   */
  private static final class InstanceHolder {
    static final UniversalMoreWidgetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UniversalMoreWidgetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
