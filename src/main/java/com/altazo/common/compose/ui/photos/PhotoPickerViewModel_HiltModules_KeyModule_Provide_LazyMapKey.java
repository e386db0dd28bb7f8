package com.altazo.common.compose.ui.photos;

/**
 * Key for the @LazyClassKey annotated element com.altazo.common.compose.ui.photos.PhotoPickerViewModel
 */
public final class PhotoPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully-qualified name of the key class
  public static String lazyClassKeyName = "com.altazo.common.compose.ui.photos.PhotoPickerViewModel";

  static PhotoPickerViewModel keepFieldType;
}
