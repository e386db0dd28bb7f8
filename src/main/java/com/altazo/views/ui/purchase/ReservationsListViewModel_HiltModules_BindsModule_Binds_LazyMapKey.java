/*
 * Pairs the fully qualified name of ReservationsListViewModel, kept as a string map key, with a
 * static field of that type.
 */
package com.altazo.views.ui.purchase;

public final class ReservationsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.purchase.ReservationsListViewModel";

  static ReservationsListViewModel keepFieldType;
}
