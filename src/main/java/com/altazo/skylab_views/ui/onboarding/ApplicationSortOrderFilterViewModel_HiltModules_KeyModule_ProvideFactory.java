/*
 * Exposes KeyModule.provide() as a Factory<Boolean> singleton. create() returns the shared
 * instance, and get() returns the boxed true.
 */
package com.altazo.skylab_views.ui.onboarding;

import dagger.internal.Factory;

public final class ApplicationSortOrderFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplicationSortOrderFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplicationSortOrderFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built when this holder class first loads, which happens on the first create()
   * call.
   */
  private static final class InstanceHolder {
    static final ApplicationSortOrderFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationSortOrderFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
