package com.altazo.views.ui.quiz

/**
 * Provider for the list item keys
 */
internal class QuizQuestionItemKey(
  private val key: (Any) -> Any,
  private val items: List<Any>,
) : (Int) -> Any? {
  /**
   * Indexes items directly, so an index outside items throws.
   */
  override fun invoke(index: Int): Any? = key(items[index])
}
