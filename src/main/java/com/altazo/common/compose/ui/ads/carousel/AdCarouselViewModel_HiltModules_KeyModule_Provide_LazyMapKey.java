/*
 * String form of the KeyModule map key, plus a field that keeps the class referenced.
 */
package com.altazo.common.compose.ui.ads.carousel;

public final class AdCarouselViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.common.compose.ui.ads.carousel.AdCarouselViewModel";

  static AdCarouselViewModel keepFieldType;
}
