package com.altazo.views.ui.members;

/**
 * Holds the lazy class key name of the view model binding.
 */
public final class MembersListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type
  static MembersListViewModel keepFieldType;

  /**
   * Must stay equal to the fully qualified class name, since the lazy key is looked up by this
   * string.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.members.MembersListViewModel";
}
