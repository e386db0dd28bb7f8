/*
 * Keeps the view model class name used as the lazy map key for the KeyModule entry, with a typed
 * field referencing that class.
 */
package com.altazo.skylab_views.ui.note;

public final class NoteManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NoteManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.note.NoteManagementViewModel";
}
