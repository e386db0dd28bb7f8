/*
 * Gives the view model class name as the string key for KeyModule's lazy key-set entry.
 */
package com.altazo.views.ui.stories.storyreviewlist;

public final class StoryReviewListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.stories.storyreviewlist.StoryReviewListViewModel";

  static StoryReviewListViewModel keepFieldType;
}
