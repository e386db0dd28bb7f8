/*
 * Ties the WelcomeViewModel type to its fully qualified name for the BindsModule key.
 */
package com.altazo.skylab_views.ui.onboarding;

public final class WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WelcomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.onboarding.WelcomeViewModel";
}
