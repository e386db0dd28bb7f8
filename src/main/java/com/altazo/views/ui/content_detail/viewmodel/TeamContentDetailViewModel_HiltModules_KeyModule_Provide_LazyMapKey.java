/*
 * Holds the view model's fully qualified class name for the key-set map entry, plus a static field
 * typed as that class.
 */
package com.altazo.views.ui.content_detail.viewmodel;

public final class TeamContentDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TeamContentDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.content_detail.viewmodel.TeamContentDetailViewModel";
}
