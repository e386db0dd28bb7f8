/*
 * Holds TicketListViewModel's fully qualified name as a string map key, alongside a static field
 * typed with that class.
 */
package com.altazo.views.ui.purchase;

public final class TicketListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.purchase.TicketListViewModel";

  static TicketListViewModel keepFieldType;
}
