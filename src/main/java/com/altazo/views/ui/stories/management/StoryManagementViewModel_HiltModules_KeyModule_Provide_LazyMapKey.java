package com.altazo.views.ui.stories.management;

/**
 * Holds the class name used as the lazy map key for the view model key binding.
 */
public final class StoryManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of StoryManagementViewModel for the key binding to match.
   */
  public static String lazyClassKeyName =
      "com.altazo.views.ui.stories.management.StoryManagementViewModel";

  /**
   * Typed reference that keeps the view model class tied to this key.
   */
  static StoryManagementViewModel keepFieldType;
}
