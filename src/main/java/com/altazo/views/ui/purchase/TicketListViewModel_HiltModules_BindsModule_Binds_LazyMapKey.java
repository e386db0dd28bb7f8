/*
 * Keeps TicketListViewModel's fully qualified name as a string map key, next to a static field of
 * that type.
 */
package com.altazo.views.ui.purchase;

public final class TicketListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.purchase.TicketListViewModel";

  static TicketListViewModel keepFieldType;
}
