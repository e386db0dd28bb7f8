/*
 * Lazy class-key name for the KeyModule entry. It must equal the BindsModule key name.
 */
package com.altazo.views.ui.stories.storytakepreview;

public final class StoryTakePreviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StoryTakePreviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.stories.storytakepreview.StoryTakePreviewViewModel";
}
