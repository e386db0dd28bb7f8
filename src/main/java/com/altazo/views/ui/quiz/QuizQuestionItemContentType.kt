package com.altazo.views.ui.quiz

/**
 * Provider for the content type of each list item
 */
internal class QuizQuestionItemContentType(
  private val contentType: (Any) -> Any?,
  private val items: List<Any>,
) : (Int) -> Any? {
  /**
   * Indexes items directly; an out-of-range index throws rather than returning null.
   */
  override fun invoke(index: Int): Any? {
    return contentType(items[index])
  }
}
