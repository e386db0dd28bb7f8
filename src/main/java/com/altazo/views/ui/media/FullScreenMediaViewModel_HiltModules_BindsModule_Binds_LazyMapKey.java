package com.altazo.views.ui.media;

/**
 * Holds the lazy class key name of the view model binding.
 */
public final class FullScreenMediaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type
  static FullScreenMediaViewModel keepFieldType;

  /**
   * Must stay equal to the fully qualified class name, since the lazy key is looked up by this
   * string.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.media.FullScreenMediaViewModel";
}
