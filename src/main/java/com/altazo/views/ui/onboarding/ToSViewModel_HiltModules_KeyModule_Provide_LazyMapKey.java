/*
 * Holds ToSViewModel's class name as a lazy map key string, plus a static field typed as that
 * class.
 */
package com.altazo.views.ui.onboarding;

public final class ToSViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ToSViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.onboarding.ToSViewModel";
}
