/*
 * Holds ReservationsListViewModel's fully qualified name as a string map key, next to a static
 * field typed with that class.
 */
package com.altazo.views.ui.purchase;

public final class ReservationsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.purchase.ReservationsListViewModel";

  static ReservationsListViewModel keepFieldType;
}
