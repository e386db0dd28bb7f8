/*
 * Holds the view model class name as the lazy map key string. keepFieldType just references the
 * type.
 */
package com.altazo.views.ui.stories.storytakepreview;

public final class StoryTakePreviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StoryTakePreviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.stories.storytakepreview.StoryTakePreviewViewModel";
}
