/*
 * Records the view model's full class name, which BindsModule uses as its lazy map key, next to a
 * field of that type.
 */
package com.altazo.views.ui.widget.universalmorewidget;

public final class UniversalMoreWidgetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UniversalMoreWidgetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.widget.universalmorewidget.UniversalMoreWidgetViewModel";
}
