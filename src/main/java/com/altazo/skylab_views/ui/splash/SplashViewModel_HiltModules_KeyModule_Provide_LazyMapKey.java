/*
 * Holds the string map key that names SplashViewModel for the KeyModule entry.
 */
package com.altazo.skylab_views.ui.splash;

public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.splash.SplashViewModel";
}
