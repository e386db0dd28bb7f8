package com.altazo.views.ui.user.selection;

/**
 * Holds the fully qualified class name for the lazy key of the key-module entry.
 */
public final class UserSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Unused; references the UserSelectionViewModel type so it is resolved at compile time
   * for use in @LazyClassKey.
   */
  static UserSelectionViewModel keepFieldType;

  /**
   * Must match the name in the binds key holder, since both entries share one class key.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.user.selection.UserSelectionViewModel";
}
