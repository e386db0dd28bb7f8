/*
 * Gives the key-set entry's lazy class key as the view model's fully qualified name.
 */
package com.altazo.views.ui.offer;

public final class OfferDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.offer.OfferDetailViewModel";

  static OfferDetailViewModel keepFieldType;
}
