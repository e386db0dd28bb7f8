/*
 * Keeps the class name used as the lazy map key for the KeyModule entry, plus a typed field
 * referencing the class.
 */
package com.altazo.skylab_views.ui.onboarding;

public final class HubViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HubViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.onboarding.HubViewModel";
}
