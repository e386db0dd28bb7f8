package com.altazo.skylab_views.ui.content_detail.viewmodel;

/**
 * Its string must match the view model's fully qualified name, or the lazy key will not resolve.
 */
public final class TeamContentDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model class referenced so the lazy key name stays valid.
  static TeamContentDetailViewModel keepFieldType;

  /**
   * Must change if the view model class is renamed or moved to another package.
   */
  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.content_detail.viewmodel.TeamContentDetailViewModel";
}
