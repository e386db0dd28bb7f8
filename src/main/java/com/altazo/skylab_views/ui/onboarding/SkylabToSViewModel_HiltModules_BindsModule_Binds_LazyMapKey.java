/*
 * Keeps the class name used as the lazy map key for the binds entry, along with a typed field that
 * keeps the view model class referenced.
 */
package com.altazo.skylab_views.ui.onboarding;

public final class SkylabToSViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SkylabToSViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.onboarding.SkylabToSViewModel";
}
