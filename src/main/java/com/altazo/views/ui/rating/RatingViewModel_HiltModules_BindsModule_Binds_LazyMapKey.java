/*
 * Records the class name used as BindsModule's lazy map key for RatingViewModel.
 */
package com.altazo.views.ui.rating;

public final class RatingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RatingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.rating.RatingViewModel";
}
