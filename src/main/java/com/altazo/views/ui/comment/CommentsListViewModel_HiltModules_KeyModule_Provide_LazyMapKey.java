package com.altazo.views.ui.comment;

/**
 * Holds the class name used as the lazy map key for the key module's entry.
 */
public final class CommentsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model type referenced for the lazy class key.
   */
  static CommentsListViewModel keepFieldType;

  /**
   * Must match the name used by the binds module's key class, or the two map entries for this view
   * model fall out of step.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.comment.CommentsListViewModel";
}
