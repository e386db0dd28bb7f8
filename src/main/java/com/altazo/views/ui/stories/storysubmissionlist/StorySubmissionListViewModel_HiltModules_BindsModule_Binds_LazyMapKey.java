/*
 * Gives the view model's class name as the string key for BindsModule's lazy map binding.
 */
package com.altazo.views.ui.stories.storysubmissionlist;

public final class StorySubmissionListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.stories.storysubmissionlist.StorySubmissionListViewModel";

  static StorySubmissionListViewModel keepFieldType;
}
