package com.altazo.views.ui.more;

/**
 * Holds the lazy class key name of the key binding.
 */
public final class MoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type
  static MoreViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified name exactly, or the key binding cannot be matched
   * to the view model binding.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.more.MoreViewModel";
}
