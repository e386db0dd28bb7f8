/*
 * Lazy class-key name for the KeyModule entry, matching the one used for the BindsModule entry.
 */
package com.altazo.views.ui.stories.storysubmissionpicker;

public final class StorySubmissionPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StorySubmissionPickerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.stories.storysubmissionpicker.StorySubmissionPickerViewModel";
}
