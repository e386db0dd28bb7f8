/*
 * Holds the view model's fully qualified class name as a string, for the lazy class key that
 * KeyModule.provide uses.
 */
package com.altazo.views.ui.dialog.input;

public final class TextInputDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TextInputDialogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.dialog.input.TextInputDialogViewModel";
}
