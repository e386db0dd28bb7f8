/*
 * Dagger factory for KeyModule's boolean: get() calls provide(), which delegates to
 * KeyModule.provide(). create() returns one shared instance, since the factory keeps no state.
 */
package com.altazo.app.ui.scores.detail;

import dagger.internal.Factory;

public final class ScoreDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScoreDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScoreDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first access to InstanceHolder, and the JVM's class
   * initialization makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    static final ScoreDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScoreDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
