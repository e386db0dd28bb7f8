package com.altazo.views.ui.content;

/**
 * Holds the class name used as the lazy map key for the key module's entry.
 */
public final class ContentBrowseTabsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model type referenced for the lazy class key.
   */
  static ContentBrowseTabsViewModel keepFieldType;

  /**
   * Must match the binds module's key name for the same view model.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.content.ContentBrowseTabsViewModel";
}
