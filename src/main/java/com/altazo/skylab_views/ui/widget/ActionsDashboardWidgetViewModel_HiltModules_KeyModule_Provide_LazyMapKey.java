/*
 * Holds the view model's class name as the lazy map key of its key-set entry, with a field typed
 * to that class.
 */
package com.altazo.skylab_views.ui.widget;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActionsDashboardWidgetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ActionsDashboardWidgetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.widget.ActionsDashboardWidgetViewModel";

}
