/*
 * Holds the view model's fully qualified class name as a string, for the lazy class key that
 * KeyModule.provide uses.
 */
package com.altazo.views.ui.dialog.alert;

public final class AlertDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AlertDialogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.dialog.alert.AlertDialogViewModel";
}
