/*
 * Holds the ModalBottomSheetViewModel class name as a string for BindsModule's lazy class key,
 * with a field of that type kept alongside it.
 */
package com.altazo.app_common.ui.dialogs.modalbottomsheet;

public final class ModalBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ModalBottomSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel";
}
