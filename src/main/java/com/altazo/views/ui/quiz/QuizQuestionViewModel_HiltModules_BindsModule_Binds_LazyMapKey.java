/*
 * Records the class name used as BindsModule's lazy map key for QuizQuestionViewModel.
 */
package com.altazo.views.ui.quiz;

public final class QuizQuestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static QuizQuestionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.quiz.QuizQuestionViewModel";
}
