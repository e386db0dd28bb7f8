package com.altazo.skylab_views.ui.edit.viewmodels;

/**
 * The string must equal EditProfileViewModel's fully qualified name for lookups to succeed.
 */
public final class EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model class referenced so the lazy key name stays valid.
  static EditProfileViewModel keepFieldType;

  /**
   * Must be updated if the class is renamed or moved.
   */
  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.edit.viewmodels.EditProfileViewModel";
}
