/*
 * Holds the view model's fully qualified class name as a string map key.
 */
package com.altazo.views.ui.filter.interests;

public final class InterestsFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.filter.interests.InterestsFilterViewModel";

  static InterestsFilterViewModel keepFieldType;
}
