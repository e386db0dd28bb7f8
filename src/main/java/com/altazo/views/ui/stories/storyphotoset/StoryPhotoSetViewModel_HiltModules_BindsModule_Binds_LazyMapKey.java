/*
 * Holds the string form of the Binds map key, which must stay equal to the view model's
 * fully-qualified class name.
 */
package com.altazo.views.ui.stories.storyphotoset;

public final class StoryPhotoSetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("rawtypes")
  static StoryPhotoSetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.stories.storyphotoset.StoryPhotoSetViewModel";

}
