/*
 * Names the view model class as a string key for the lazy class-keyed binding. keepFieldType
 * merely references the type.
 */
package com.altazo.views.ui.stories.storysubmissionpicker;

public final class StorySubmissionPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StorySubmissionPickerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.stories.storysubmissionpicker.StorySubmissionPickerViewModel";
}
