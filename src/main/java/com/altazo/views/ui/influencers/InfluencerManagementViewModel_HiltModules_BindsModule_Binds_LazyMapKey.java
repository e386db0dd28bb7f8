/*
 * Holds the fully qualified class name used as the lazy map key for this view model's binding.
 */
package com.altazo.views.ui.influencers;

public final class InfluencerManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.influencers.InfluencerManagementViewModel";

  static InfluencerManagementViewModel keepFieldType;
}
