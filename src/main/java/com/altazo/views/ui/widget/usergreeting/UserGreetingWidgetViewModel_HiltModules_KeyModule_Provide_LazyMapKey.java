/*
 * Records the view model's full class name, which KeyModule uses as its lazy map key.
 */
package com.altazo.views.ui.widget.usergreeting;

public final class UserGreetingWidgetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UserGreetingWidgetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.widget.usergreeting.UserGreetingWidgetViewModel";
}
