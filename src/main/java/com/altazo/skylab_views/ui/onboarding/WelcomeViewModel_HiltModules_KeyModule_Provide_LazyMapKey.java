/*
 * Pairs the WelcomeViewModel type with its class-name string for the KeyModule entry.
 */
package com.altazo.skylab_views.ui.onboarding;

public final class WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WelcomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.onboarding.WelcomeViewModel";
}
