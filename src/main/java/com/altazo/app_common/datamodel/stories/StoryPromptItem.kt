/*
 * Pairs prompt text with its maximum character count as plain data.
 */
package com.altazo.app_common.datamodel.stories

data class StoryPromptItem(
    val prompt: String,
    val maxCharCount: Int
)
