/*
 * Exposes KeyModule's marker value as a Dagger Factory. create() always returns one shared
 * instance, and get() boxes the constant from provide(), which delegates to KeyModule.provide().
 */
package com.altazo.common.compose.ui.ads.carousel;

import dagger.internal.Factory;

public final class AdCarouselViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdCarouselViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdCarouselViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE once, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    static final AdCarouselViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdCarouselViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
