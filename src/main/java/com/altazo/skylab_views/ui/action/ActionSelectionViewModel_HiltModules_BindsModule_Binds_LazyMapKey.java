/*
 * Keeps the class-name string that keys ActionSelectionViewModel's view model binding, together
 * with an unassigned static field typed as that class.
 */
package com.altazo.skylab_views.ui.action;

public final class ActionSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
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
