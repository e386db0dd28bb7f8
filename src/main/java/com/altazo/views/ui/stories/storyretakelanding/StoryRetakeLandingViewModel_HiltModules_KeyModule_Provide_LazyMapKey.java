/*
 * Carries the string form of the KeyModule map key, which must equal StoryRetakeLandingViewModel's
 * fully-qualified class name.
 */
package com.altazo.views.ui.stories.storyretakelanding;

public final class StoryRetakeLandingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("rawtypes")
  static StoryRetakeLandingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.stories.storyretakelanding.StoryRetakeLandingViewModel";

}
