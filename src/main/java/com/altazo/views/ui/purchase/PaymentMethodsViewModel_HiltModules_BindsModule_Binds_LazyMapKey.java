/*
 * Holds the ViewModel's fully qualified name for the class-name map key, together with a field
 * that references the type itself.
 */
package com.altazo.views.ui.purchase;

public final class PaymentMethodsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.purchase.PaymentMethodsViewModel";

  static PaymentMethodsViewModel keepFieldType;

  public PaymentMethodsViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
