/*
 * Holds the view model's fully qualified class name as the lazy map key, plus a static field typed
 * as that class.
 */
package com.altazo.views.ui.content_detail.viewmodel;

public final class TeamContentDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TeamContentDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.content_detail.viewmodel.TeamContentDetailViewModel";
}
