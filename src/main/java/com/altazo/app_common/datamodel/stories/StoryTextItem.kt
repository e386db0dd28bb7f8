/*
 * Pairs a personalized-text identifier with its primary story prompt item.
 */
package com.altazo.app_common.datamodel.stories

data class StoryTextItem(
    val personalizedTextUuid: String,
    val primary: StoryPromptItem
)
