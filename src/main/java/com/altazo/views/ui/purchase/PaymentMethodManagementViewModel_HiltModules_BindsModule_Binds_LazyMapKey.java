/*
 * Holds the ViewModel's fully qualified name for the class-name map key of the binding entry,
 * together with a field that references the type itself.
 */
package com.altazo.views.ui.purchase;

public final class PaymentMethodManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.purchase.PaymentMethodManagementViewModel";

  static PaymentMethodManagementViewModel keepFieldType;

  public PaymentMethodManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
