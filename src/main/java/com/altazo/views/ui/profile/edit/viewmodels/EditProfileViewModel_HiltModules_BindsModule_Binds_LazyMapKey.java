/*
 * Names EditProfileViewModel by its fully qualified string, which must track the class's package.
 */
package com.altazo.views.ui.profile.edit.viewmodels;

public final class EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EditProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.profile.edit.viewmodels.EditProfileViewModel";
}
