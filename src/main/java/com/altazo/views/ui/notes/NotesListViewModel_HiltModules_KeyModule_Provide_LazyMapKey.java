/*
 * Holds the view model's class name as the lazy key for its key-set entry.
 */
package com.altazo.views.ui.notes;

public final class NotesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.notes.NotesListViewModel";

  static NotesListViewModel keepFieldType;
}
