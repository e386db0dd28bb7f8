/*
 * Gives the view model class name as the string key for BindsModule's lazy map binding.
 */
package com.altazo.views.ui.stories.storyreviewlist;

public final class StoryReviewListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.stories.storyreviewlist.StoryReviewListViewModel";

  static StoryReviewListViewModel keepFieldType;
}
