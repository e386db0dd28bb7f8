/*
 * String form of the KeyModule map key, plus a field that keeps the class referenced.
 */
package com.altazo.common.compose.ui.calendar;

public final class DatePickerDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.common.compose.ui.calendar.DatePickerDialogViewModel";

  static DatePickerDialogViewModel keepFieldType;
}
