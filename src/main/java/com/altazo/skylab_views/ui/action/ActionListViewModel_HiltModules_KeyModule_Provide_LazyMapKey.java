/*
 * Holds the class-name string keying ActionListViewModel's key-set entry; it must be kept in step
 * if the class is renamed or moved.
 */
package com.altazo.skylab_views.ui.action;

public final class ActionListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static ActionListViewModel keepFieldType;

  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.action.ActionListViewModel";
}
