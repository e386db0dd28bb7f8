/*
 * Records the view model's full class name, which KeyModule uses as its lazy map key, next to a
 * field of that type.
 */
package com.altazo.views.ui.widget.universalmorewidget;

public final class UniversalMoreWidgetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UniversalMoreWidgetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.widget.universalmorewidget.UniversalMoreWidgetViewModel";
}
