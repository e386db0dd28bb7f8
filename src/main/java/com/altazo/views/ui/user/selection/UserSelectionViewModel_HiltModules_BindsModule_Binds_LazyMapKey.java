package com.altazo.views.ui.user.selection;

/**
 * Holds the fully qualified class name for the lazy key of the binds entry.
 */
public final class UserSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Unused; references the UserSelectionViewModel type so it is resolved at compile time
   * for use in @LazyClassKey.
   */
  static UserSelectionViewModel keepFieldType;

  /**
   * Must stay equal to the ViewModel's fully qualified name, or the lazy key will not match the
   * class.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.user.selection.UserSelectionViewModel";
}
