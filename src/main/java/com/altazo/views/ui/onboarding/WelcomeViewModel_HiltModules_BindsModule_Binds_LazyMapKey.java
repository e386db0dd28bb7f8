/*
 * Holds WelcomeViewModel's class name as a lazy map key string, plus a static field typed as that
 * class.
 */
package com.altazo.views.ui.onboarding;

public final class WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WelcomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.onboarding.WelcomeViewModel";
}
