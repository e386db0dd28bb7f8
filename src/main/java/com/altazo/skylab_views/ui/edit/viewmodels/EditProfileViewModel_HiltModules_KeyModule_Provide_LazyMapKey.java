package com.altazo.skylab_views.ui.edit.viewmodels;

/**
 * Must stay in step with the BindsModule key string for the same class.
 */
public final class EditProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model class referenced so the lazy key name stays valid.
  static EditProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.edit.viewmodels.EditProfileViewModel";
}
