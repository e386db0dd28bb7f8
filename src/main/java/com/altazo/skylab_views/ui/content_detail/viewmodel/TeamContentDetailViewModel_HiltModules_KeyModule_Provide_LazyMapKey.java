package com.altazo.skylab_views.ui.content_detail.viewmodel;

/**
 * Same rule as the binds key: the string must equal the view model's fully qualified name.
 */
public final class TeamContentDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model class referenced so the lazy key name stays valid.
  static TeamContentDetailViewModel keepFieldType;

  /**
   * Must stay in sync with the BindsModule key string.
   */
  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.content_detail.viewmodel.TeamContentDetailViewModel";
}
