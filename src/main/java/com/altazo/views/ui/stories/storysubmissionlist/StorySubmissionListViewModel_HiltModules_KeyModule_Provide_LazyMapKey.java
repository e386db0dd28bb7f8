/*
 * Gives the view model's class name as the string key for KeyModule's lazy key-set entry.
 */
package com.altazo.views.ui.stories.storysubmissionlist;

public final class StorySubmissionListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.stories.storysubmissionlist.StorySubmissionListViewModel";

  static StorySubmissionListViewModel keepFieldType;
}
