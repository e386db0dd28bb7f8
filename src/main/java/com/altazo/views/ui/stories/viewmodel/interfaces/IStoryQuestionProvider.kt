/*
 * Defines what a story-question source exposes: an optional question, optional interstitial
 * content, and a setter for that content.
 */
package com.altazo.views.ui.stories.viewmodel.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.stories.StoryQuestionItem

interface IStoryQuestionProvider {
  val question: StoryQuestionItem?
  val interstitialContent: Content?

  fun setContent(content: Content?)
}
