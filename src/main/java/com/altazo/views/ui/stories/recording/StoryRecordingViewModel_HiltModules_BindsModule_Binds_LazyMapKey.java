package com.altazo.views.ui.stories.recording;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class StoryRecordingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match StoryRecordingViewModel's fully qualified name exactly for the key to resolve.
   */
  public static String lazyClassKeyName =
      "com.altazo.views.ui.stories.recording.StoryRecordingViewModel";

  /**
   * Typed reference retaining the view model class together with its key name.
   */
  static StoryRecordingViewModel keepFieldType;
}
