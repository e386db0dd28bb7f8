/*
 * One story question with its order, display text, director video path and answer limit in
 * seconds.
 */
package com.altazo.app_common.datamodel.stories

data class StoryQuestionItem(
    val questionUuid: String,
    val orderNumber: Int,
    val displayText: String,
    val directorVideoPath: String,
    val answerLimitSeconds: Int
)
