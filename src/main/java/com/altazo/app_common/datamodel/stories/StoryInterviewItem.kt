/*
 * Plain data for a story interview: a primer video path plus optional question and picture-set
 * lists.
 */
package com.altazo.app_common.datamodel.stories

data class StoryInterviewItem(
    val primerVideoPath: String,
    val questions: MutableList<StoryQuestionItem>?,
    val pictureSets: MutableList<StoryPictureSetItem>?
)
