package com.altazo.views.ui.stories.management;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class StoryManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match the view model's fully qualified class name exactly, or the lazy key will not
   * resolve to that class.
   */
  public static String lazyClassKeyName =
      "com.altazo.views.ui.stories.management.StoryManagementViewModel";

  /**
   * Keeps a typed reference to the view model class so the type is retained alongside its string
   * key.
   */
  static StoryManagementViewModel keepFieldType;
}
