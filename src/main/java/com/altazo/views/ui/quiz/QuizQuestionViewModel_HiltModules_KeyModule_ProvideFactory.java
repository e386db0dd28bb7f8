/*
 * Supplies KeyModule's marker value as a Factory<Boolean>. get() and provide() both delegate to
 * KeyModule.provide(), so the result is true.
 */
package com.altazo.views.ui.quiz;

import dagger.internal.Factory;

public final class QuizQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuizQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuizQuestionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first call to create(), so the one shared instance is
   * built lazily, only once.
   */
  private static final class InstanceHolder {
    static final QuizQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
