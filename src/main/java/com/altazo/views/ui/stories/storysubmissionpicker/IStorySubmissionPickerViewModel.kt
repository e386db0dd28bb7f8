/*
 * Declares what the picker screen reads; publish() does nothing unless overridden.
 */
package com.altazo.views.ui.stories.storysubmissionpicker

interface IStorySubmissionPickerViewModel {

    fun publish() {}

    val contentId: Long

    val submissions: List<StorySubmissionPickerListItem>
}
