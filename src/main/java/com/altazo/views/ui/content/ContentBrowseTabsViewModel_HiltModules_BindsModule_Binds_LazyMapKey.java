package com.altazo.views.ui.content;

/**
 * Holds the class name used as the lazy map key, so the map can be keyed by name without loading
 * the class.
 */
public final class ContentBrowseTabsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the view model type referenced for the lazy class key.
   */
  static ContentBrowseTabsViewModel keepFieldType;

  /**
   * Must stay equal to the fully qualified name of ContentBrowseTabsViewModel or the key resolves
   * to no class.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.content.ContentBrowseTabsViewModel";
}
