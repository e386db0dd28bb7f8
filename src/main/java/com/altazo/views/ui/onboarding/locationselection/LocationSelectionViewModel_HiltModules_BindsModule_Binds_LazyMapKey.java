/*
 * Holds the view model's fully qualified class name as the string map key, with a static field
 * typed to that class beside it.
 */
package com.altazo.views.ui.onboarding.locationselection;

public final class LocationSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LocationSelectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.onboarding.locationselection.LocationSelectionViewModel";
}
