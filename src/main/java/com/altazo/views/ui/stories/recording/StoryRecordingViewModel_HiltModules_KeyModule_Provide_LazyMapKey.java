package com.altazo.views.ui.stories.recording;

/**
 * Holds the class name used as the lazy map key for the view model key binding.
 */
public final class StoryRecordingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal StoryRecordingViewModel's fully qualified name for the key binding to match.
   */
  public static String lazyClassKeyName =
      "com.altazo.views.ui.stories.recording.StoryRecordingViewModel";

  /**
   * Typed reference that ties the view model class to this key name.
   */
  static StoryRecordingViewModel keepFieldType;
}
