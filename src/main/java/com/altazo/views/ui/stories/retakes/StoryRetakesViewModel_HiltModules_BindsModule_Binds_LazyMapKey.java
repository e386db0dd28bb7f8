package com.altazo.views.ui.stories.retakes;

/**
 * A utility class to help refer to the HiltViewModelMap key via a lazy string that is the
 * fully-qualified binary name of the class without instantiating the class literal itself.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class StoryRetakesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Must equal the binary name of StoryRetakesViewModel, or the lazy map key will not match the
  // class.
  public static String lazyClassKeyName = "com.altazo.views.ui.stories.retakes.StoryRetakesViewModel";

  // Keeps a reference to the view model type alongside the string key.
  static StoryRetakesViewModel keepFieldType;
}
