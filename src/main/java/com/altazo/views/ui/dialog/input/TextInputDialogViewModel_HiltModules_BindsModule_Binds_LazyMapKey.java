/*
 * Holds the view model's fully qualified class name as a string, for the lazy class key that
 * BindsModule.binds uses.
 */
package com.altazo.views.ui.dialog.input;

public final class TextInputDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TextInputDialogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.dialog.input.TextInputDialogViewModel";
}
