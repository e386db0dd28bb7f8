/*
 * Holds the class name that serves as ActivityCardCellViewModel's lazy map key.
 */
package com.altazo.skylab_views.ui.card;

public final class ActivityCardCellViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.card.ActivityCardCellViewModel";

  static ActivityCardCellViewModel keepFieldType;
}
