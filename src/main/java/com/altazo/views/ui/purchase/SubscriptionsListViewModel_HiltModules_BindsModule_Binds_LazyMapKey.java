/*
 * Records SubscriptionsListViewModel's fully qualified name as a string map key, beside a static
 * field of that type.
 */
package com.altazo.views.ui.purchase;

public final class SubscriptionsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.purchase.SubscriptionsListViewModel";

  static SubscriptionsListViewModel keepFieldType;
}
