/*
 * Holds one row of the submission list: either a question with its answer or a picture set, plus a
 * completion flag.
 */
package com.altazo.views.ui.stories.storysubmissionlist

import androidx.annotation.Keep
import com.altazo.app_common.datamodel.stories.StoryQuestionItem
import com.altazo.app_common.datamodel.stories.orson.OrsonAnswerItem
import com.altazo.app_common.datamodel.stories.orson.OrsonPictureItem

@Keep
data class StorySubmissionListItem(
    val collaboratorId: Long,
    val thumbnail: String?,
    val title: String,
    val question: StoryQuestionItem?,
    val answer: OrsonAnswerItem?,
    val pictureSet: List<OrsonPictureItem>?,
    val isComplete: Boolean
) {
    /**
     * Both the question and the answer must be non-null. A row with a question but no answer fails
     * this check.
     */
    fun isQuestion(): Boolean = question != null && answer != null

    fun isPictureSet(): Boolean = pictureSet != null
}
