/*
 * Exposes KeyModule's constant true as a Dagger Factory. get() and provide() both delegate to
 * KeyModule.provide(), and create() returns a single shared instance.
 */
package com.altazo.skylab_views.ui.content_detail;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentDetailsViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers building that single instance until create() first touches it, and JVM
  // class initialization runs that only once.
  private static final class InstanceHolder {
    static final ContentDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
