/*
 * Holds the view model's fully qualified class name as a string map key.
 */
package com.altazo.views.ui.splash;

public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.splash.SplashViewModel";
}
