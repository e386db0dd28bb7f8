/*
 * Holds the view model's fully qualified class name as the string map key, next to a static field
 * of the view model type.
 */
package com.altazo.views.ui.onboarding.locationselection;

public final class LocationSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LocationSelectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.onboarding.locationselection.LocationSelectionViewModel";
}
