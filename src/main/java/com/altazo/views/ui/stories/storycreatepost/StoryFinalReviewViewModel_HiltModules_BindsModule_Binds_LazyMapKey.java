package com.altazo.views.ui.stories.storycreatepost;

/**
 * A utility class to help refer to the HiltViewModelMap key via a lazy string that is the
 * fully-qualified binary name of the class without instantiating the class literal itself.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class StoryFinalReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Must equal the binary name of StoryFinalReviewViewModel, or the lazy map key will not match
  // the class.
  public static String lazyClassKeyName = "com.altazo.views.ui.stories.storycreatepost.StoryFinalReviewViewModel";

  // Keeps a reference to the view model type alongside the string key.
  static StoryFinalReviewViewModel keepFieldType;
}
