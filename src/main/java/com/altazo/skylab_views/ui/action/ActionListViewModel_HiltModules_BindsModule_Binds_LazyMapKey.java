/*
 * Holds the class-name key string used for the lazily keyed binding of ActionListViewModel, plus a
 * never-assigned static field of that type.
 */
package com.altazo.skylab_views.ui.action;

public final class ActionListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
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
