/*
 * Holds the class-name string that keys ActionSelectionViewModel's key-set entry; it has to follow
 * the class if that class is renamed or moved.
 */
package com.altazo.skylab_views.ui.action;

public final class ActionSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static ActionSelectionViewModel keepFieldType;

  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.action.ActionSelectionViewModel";
}
