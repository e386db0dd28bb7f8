/*
 * String form of the BindsModule map key, plus a field that keeps the class referenced.
 */
package com.altazo.common.compose.ui.calendar;

public final class DatePickerDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.common.compose.ui.calendar.DatePickerDialogViewModel";

  static DatePickerDialogViewModel keepFieldType;
}
