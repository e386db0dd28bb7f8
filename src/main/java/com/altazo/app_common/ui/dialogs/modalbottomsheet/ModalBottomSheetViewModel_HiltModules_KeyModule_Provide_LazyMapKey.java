/*
 * Holds the ModalBottomSheetViewModel class name as a string for KeyModule's lazy class key,
 * matching the name BindsModule uses.
 */
package com.altazo.app_common.ui.dialogs.modalbottomsheet;

public final class ModalBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ModalBottomSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel";
}
