/*
 * Holds the view model's fully qualified class name for its lazy class map key, plus a field typed
 * to that class.
 */
package com.altazo.skylab_views.ui.widget;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActionsDashboardWidgetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ActionsDashboardWidgetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.widget.ActionsDashboardWidgetViewModel";
}
