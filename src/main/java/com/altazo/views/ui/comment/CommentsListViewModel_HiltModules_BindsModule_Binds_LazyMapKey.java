package com.altazo.views.ui.comment;

/**
 * Holds the class name used as the lazy map key, so the map can be keyed by name without loading
 * the class up front.
 */
public final class CommentsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the view model type referenced for the lazy class key.
   */
  static CommentsListViewModel keepFieldType;

  /**
   * Must stay equal to the fully qualified name of CommentsListViewModel; a rename that misses
   * this string leaves the key pointing at no class.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.comment.CommentsListViewModel";
}
