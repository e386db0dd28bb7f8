package com.altazo.views.ui.quiz

/**
 * Default content type for list items; always null.
 */
internal object QuizQuestionDefaultContentType : (Any) -> Any? {
  /**
   * A null type for every item puts all items in one reuse group.
   */
  override fun invoke(item: Any): Any? {
    return null
  }
}
