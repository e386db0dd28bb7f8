/*
 * Holds the class name used as the lazy map key for KeyModule.provide; it must equal
 * ContentBrowseViewModel's fully qualified name.
 */
package com.altazo.views.ui.content;

public final class ContentBrowseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.content.ContentBrowseViewModel";

  static ContentBrowseViewModel keepFieldType;
}
