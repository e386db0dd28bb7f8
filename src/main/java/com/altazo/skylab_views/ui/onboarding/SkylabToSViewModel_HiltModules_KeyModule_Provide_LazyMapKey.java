/*
 * Pairs a field typed SkylabToSViewModel with that class's fully qualified name as a string.
 */
package com.altazo.skylab_views.ui.onboarding;

public final class SkylabToSViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SkylabToSViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.onboarding.SkylabToSViewModel";
}
