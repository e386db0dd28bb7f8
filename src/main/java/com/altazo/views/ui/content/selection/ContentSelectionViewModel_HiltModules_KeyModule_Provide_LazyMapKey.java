/*
 * Holds the class name used as the lazy map key for KeyModule.provide; it must equal
 * ContentSelectionViewModel's fully qualified name.
 */
package com.altazo.views.ui.content.selection;

public final class ContentSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.content.selection.ContentSelectionViewModel";

  static ContentSelectionViewModel keepFieldType;
}
