/*
 * Holds the class name used as the lazy map key for BindsModule's binding, plus a null field typed
 * as the ViewModel.
 */
package com.altazo.skylab_views.ui.content_detail;

public final class ContentDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.content_detail.ContentDetailsViewModel";

  static ContentDetailsViewModel keepFieldType = null;
}
