/*
 * Supplies, boxed as a Boolean, the constant true that KeyModule adds to Hilt's key set for this
 * view model. The factory is stateless and is shared through a holder class.
 */
package com.altazo.views.ui.widget.usergreeting;

import dagger.internal.Factory;

public final class UserGreetingWidgetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserGreetingWidgetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserGreetingWidgetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created when create is first called, and class initialization runs once, so every create
   * returns this instance.
   */
  private static final class InstanceHolder {
    static final UserGreetingWidgetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserGreetingWidgetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
