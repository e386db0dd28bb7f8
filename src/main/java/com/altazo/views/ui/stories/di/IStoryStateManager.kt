/*
 * Picks the step a collaborator should do next in a story interview and stores their submissions
 * through StoryHelp. getNextTask sorts the template's questions and picture sets by orderNumber,
 * then checks the saved OrsonCollaboratorItem to return the first unfinished one, with questions
 * before picture sets. loadItem gives back saved state only when it belongs to the given account.
 * The save methods hand storage to StoryHelp under a folder that defaults to "storySubmission".
 * All of this logic lives in default interface methods.
 */
package com.altazo.views.ui.stories.di

import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.app_common.datamodel.stories.StoryPictureSetItem
import com.altazo.app_common.datamodel.stories.StoryQuestionItem
import com.altazo.app_common.datamodel.stories.orson.OrsonAnswerItem
import com.altazo.app_common.datamodel.stories.orson.OrsonCollaboratorItem
import com.altazo.app_common.datamodel.stories.orson.OrsonPictureItem
import com.altazo.views.ui.stories.util.StoryHelp

interface IStoryStateManager
{
    // getNextTask sets at most one of nextQuestion and nextPictureSet and never fills nextItem;
    // both null means nothing is left to do.
    data class NextTask(
        val collaboratorId: Long,
        val nextQuestion: StoryQuestionItem? = null,
        val nextPictureSet: StoryPictureSetItem? = null,
        val nextItem: Any? = null
    )

    // Returns the first unanswered question, otherwise the first incomplete picture set.
    fun getNextTask(
        template: StoryItemMetadata?,
        collaboratorId: Long,
        state: OrsonCollaboratorItem?,
        extras: Map<String,Any?>? = null
    ): NextTask
    {
        val taskToReturn = NextTask(collaboratorId = collaboratorId)
        val interview = template?.interview
        if(interview != null)
        {
            val questions = interview.questions?.sortedBy { it.orderNumber }
            if(questions != null)
            {
                // Without saved state, the first question is next; an empty list falls through to
                // the picture sets.
                // A question counts as answered only when an answer for its uuid has a non-blank
                // file.
                val nextQuestion = if(state == null) questions.firstOrNull() else questions.firstOrNull { q ->
                    !state.answers.any { a -> a.questionId == q.questionUuid && a.file.isNotBlank() }
                }
                if(nextQuestion != null)
                {
                    return taskToReturn.copy(nextQuestion = nextQuestion)
                }
            }
            // Reached when the questions are null or empty, or when every question is answered.
            val pictureSets = interview.pictureSets?.sortedBy { it.orderNumber }
            if(pictureSets != null)
            {
                // Without saved state the first set is next; an empty list returns a task with no
                // set at all.
                if(state == null) return taskToReturn.copy(nextPictureSet = pictureSets.firstOrNull())
                // A set is done when one saved entry for its uuid has at least minCount files and
                // none of them is blank; with minCount 3, files [a, b] or [a, "", c] leave it
                // pending, and the isNotEmpty check means minCount 0 still needs one file.
                val firstPictureSetToAdd = pictureSets.firstOrNull { ps ->
                    !(state.pictures?.any {
                        it.pictureSetId == ps.pictureSetUuid &&
                                it.files.isNotEmpty() &&
                                it.files.size >= ps.minCount &&
                                !it.files.any { file -> file.isBlank() }
                    } ?: false)
                }
                if(firstPictureSetToAdd != null)
                {
                    return taskToReturn.copy(nextPictureSet = firstPictureSetToAdd)
                }
            }
        }
        // Returned with no question or set when there is no interview or when every step is
        // complete.
        return taskToReturn
    }

    fun loadItem(accountId: Long, id: Long, folder: String = "storySubmission"): OrsonCollaboratorItem?
    {
        val loadedId = StoryHelp.loadItem(id, folder)
        // The saved item is accepted only if its thirdPartyUserId equals the account id as a
        // string, so account 42 needs "42"; any other owner gives null.
        if(loadedId != null && loadedId.thirdPartyUserId == accountId.toString()) return loadedId else return null
    }

    fun savePhotoSet(
        accountId: Long,
        albumId: Long,
        submission: List<OrsonPictureItem>,
        folder: String = "storySubmission"
    )
    {
        StoryHelp.savePhotoSet(accountId, albumId, submission, folder)
    }

    fun saveVideo(
        accountId: Long,
        albumId: Long,
        submission: OrsonAnswerItem,
        folder: String = "storySubmission"
    )
    {
        StoryHelp.saveVideo(accountId, albumId, submission, folder)
    }
}
