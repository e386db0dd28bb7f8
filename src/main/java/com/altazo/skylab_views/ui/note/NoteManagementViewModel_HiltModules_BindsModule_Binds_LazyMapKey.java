/*
 * Keeps the class name used as the lazy map key for the binds entry, along with a typed field that
 * keeps a reference to the view model class.
 */
package com.altazo.skylab_views.ui.note;

public final class NoteManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NoteManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.note.NoteManagementViewModel";
}
