/*
 * Keeps SubscriptionsListViewModel's fully qualified name as a string map key, with a static field
 * declared with that type.
 */
package com.altazo.views.ui.purchase;

public final class SubscriptionsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.purchase.SubscriptionsListViewModel";

  static SubscriptionsListViewModel keepFieldType;
}
