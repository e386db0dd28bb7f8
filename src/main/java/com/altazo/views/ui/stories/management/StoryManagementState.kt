/*
 * Holds a read-only snapshot of the story management screen's values, copied from an
 * IStoryManagementViewModel by from. Every update, upload and picker call is passed on to that
 * view model and does not change the snapshot itself. To see a change, the caller must build a new
 * snapshot with from. The two helpers at the end answer collaborator questions using only the
 * snapshot's own values.
 */
package com.altazo.views.ui.stories.management

import androidx.compose.ui.graphics.painter.Painter
import com.altazo.app_common.datamodel.stories.CollaboratorFilters
import com.altazo.app_common.datamodel.stories.PersonalizedTextItemDataModel
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.responses.AssetResponse
import com.altazo.views.ui.stories.management.interfaces.general.IHasCollaboratorFilters
import com.altazo.views.ui.stories.management.interfaces.general.IHasCollaborators
import com.altazo.views.ui.stories.management.interfaces.general.IHasCollaboratorsConstraints
import com.altazo.views.ui.stories.management.interfaces.general.IHasOwner
import com.altazo.views.ui.stories.management.interfaces.state.IStateHasStoryType
import com.altazo.views.ui.stories.management.interfaces.state.IStateHasUpdatableCouplesNames
import com.altazo.views.ui.stories.management.interfaces.state.IStateHasUpdatableReleaseDate
import com.altazo.views.ui.stories.management.interfaces.state.IStateHasUpdatableStoryName
import com.altazo.views.ui.stories.management.interfaces.state.IStateHasUpdatableSubmissionDate
import com.altazo.views.ui.stories.management.interfaces.state.IStateHasUpdateablePersonalizedTexts
import com.altazo.views.ui.view_model.interfaces.IViewModelDateTimePickers
import com.altazo.views.ui.view_model.interfaces.states.ICanUploadLocalFile
import com.altazo.views.ui.view_model.interfaces.states.IStateHasUpdateableDescription
import com.altazo.views.ui.view_model.interfaces.states.IStateHasUpdateableEditableImage
import com.altazo.views.ui.view_model.interfaces.states.IStateHasUpdateablePrivacy

/**
 * The fields copy view model values, and viewModel receives every update. Because it is a
 * constructor property of a data class, viewModel also takes part in equals, hashCode and copy.
 * Only couplesNames and personalizedTexts are var. Unset values default to empty strings, false,
 * null contributor limits, empty lists and a fresh User().
 */
data class StoryManagementState(
    val viewModel: IStoryManagementViewModel,
    override val imageId: Long? = null,
    override val imageUrl: String? = null,
    override val imagePainter: Painter? = null,
    override val storyType: String = "",
    override val storyName: String = "",
    override val description: String = "",
    override var couplesNames: String = "",
    override val privacyEnabled: Boolean = false,
    override val releaseDateEnabled: Boolean = false,
    override val releaseDateValue: String = "",
    override val releaseDateTime: String = "",
    override val submissionDateEnabled: Boolean = false,
    override val submissionDateValue: String = "",
    override val submissionDateTime: String = "",
    override var personalizedTexts: List<PersonalizedTextItemDataModel> = emptyList(),
    override val minContributors: Int? = null,
    override val maxContributors: Int? = null,
    override val owner: User = User(),
    override val collaboratorsList: List<User> = emptyList(),
    override val collaboratorsToAdd: List<User> = emptyList(),
    override val collaboratorsToRemove: List<User> = emptyList(),
    override val collaboratorFilters: List<CollaboratorFilters> = emptyList()
) : ICanUploadLocalFile,
    IStateHasUpdateableEditableImage,
    IStateHasUpdatableStoryName,
    IStateHasStoryType,
    IStateHasUpdateableDescription,
    IStateHasUpdatableCouplesNames,
    IStateHasUpdateablePrivacy,
    IStateHasUpdatableSubmissionDate,
    IStateHasUpdatableReleaseDate,
    IStateHasUpdateablePersonalizedTexts,
    IHasCollaboratorsConstraints,
    IHasCollaborators,
    IHasCollaboratorFilters,
    IHasOwner {
    companion object {
        /**
         * Copies each view model value into the matching field. owner is unwrapped with !!, so
         * calling this while the view model's owner is null throws NullPointerException.
         */
        fun from(viewModel: IStoryManagementViewModel): StoryManagementState {
            return StoryManagementState(
                viewModel = viewModel,
                imageId = viewModel.imageId,
                imageUrl = viewModel.imageUrl,
                imagePainter = viewModel.imagePainter,
                storyName = viewModel.storyName,
                storyType = viewModel.storyType,
                description = viewModel.description,
                couplesNames = viewModel.couplesNames,
                personalizedTexts = viewModel.personalizedTexts,
                owner = viewModel.owner!!,
                minContributors = viewModel.minContributors,
                maxContributors = viewModel.maxContributors,
                collaboratorsList = viewModel.collaboratorsList,
                collaboratorsToAdd = viewModel.collaboratorsToAdd,
                collaboratorsToRemove = viewModel.collaboratorsToRemove,
                submissionDateEnabled = viewModel.submissionDateEnabled,
                submissionDateValue = viewModel.submissionDateValue,
                submissionDateTime = viewModel.submissionDateTime,
                releaseDateEnabled = viewModel.releaseDateEnabled,
                releaseDateValue = viewModel.releaseDateValue,
                releaseDateTime = viewModel.releaseDateTime,
                privacyEnabled = viewModel.privacyEnabled,
                collaboratorFilters = viewModel.collaboratorFilters,
            )
        }
    }

    // Explicitly picks the default updateData from IStateHasUpdateableEditableImage, naming that
    // interface with the super<> qualifier.
    override fun updateData(imageId: Long?, imageUrl: String?, imagePainter: Painter?) {
        super<IStateHasUpdateableEditableImage>.updateData(imageId, imageUrl, imagePainter)
    }

    // The view model is cast to IViewModelDateTimePickers without a check. If it does not
    // implement that interface, a ClassCastException is thrown. The label texts default to empty
    // strings, but resultKey must always be given.
    fun toDatePickerDialog(
        title: String = "",
        confirmText: String = "",
        dismissText: String = "",
        resultKey: String
    ) {
        (viewModel as IViewModelDateTimePickers).toDatePickerDialog(
            title = title, confirmText = confirmText, dismissText = dismissText, resultKey = resultKey
        )
    }

    // Works like toDatePickerDialog: the same unchecked cast, with the same arguments passed
    // straight through for the time picker.
    fun toTimePickerDialog(
        title: String = "",
        confirmText: String = "",
        dismissText: String = "",
        resultKey: String
    ) {
        (viewModel as IViewModelDateTimePickers).toTimePickerDialog(
            title = title, confirmText = confirmText, dismissText = dismissText, resultKey = resultKey
        )
    }

    // This and each update method below only forward to the view model. The field of the same name
    // in this snapshot keeps its old value.
    override fun updateImageId(imageId: Long) {
        viewModel.updateImageId(imageId)
    }

    override fun updateImageUrl(imageUrl: String) {
        viewModel.updateImageUrl(imageUrl)
    }

    override fun updateImagePainter(imagePainter: Painter) {
        viewModel.updateImagePainter(imagePainter)
    }

    override fun updateStoryName(name: String) {
        viewModel.updateStoryName(name)
    }

    override fun updateStoryType(type: String) {
        viewModel.updateStoryType(type)
    }

    override fun updateDescription(desc: String) {
        viewModel.updateDescription(desc)
    }

    override fun updateCouplesNames(names: String) {
        viewModel.updateCouplesNames(names)
    }

    override fun updatePrivacy(enabled: Boolean) {
        viewModel.updatePrivacy(enabled)
    }

    override fun updateReleaseDateEnabled(enabled: Boolean) {
        viewModel.updateReleaseDateEnabled(enabled)
    }

    override fun updateReleaseDateValue(value: String) {
        viewModel.updateReleaseDateValue(value)
    }

    override fun updateReleaseDateTime(time: String) {
        viewModel.updateReleaseDateTime(time)
    }

    override fun updateSubmissionDateEnabled(enabled: Boolean) {
        viewModel.updateSubmissionDateEnabled(enabled)
    }

    override fun updateSubmissionDateValue(value: String) {
        viewModel.updateSubmissionDateValue(value)
    }

    override fun updateSubmissionDateTime(time: String) {
        viewModel.updateSubmissionDateTime(time)
    }

    // The callback is handed to the view model unchanged, so when and on which thread next runs
    // depends on the view model's uploadLocalFile.
    override fun uploadLocalFile(uri: String, next: (AssetResponse) -> Unit) {
        viewModel.uploadLocalFile(uri, next)
    }

    override fun updatePersonalizedTexts(textItems: List<PersonalizedTextItemDataModel>) {
        viewModel.updatePersonalizedTexts(textItems)
    }

    // Passes a single text item and its new response to the view model. updatePersonalizedTexts
    // above replaces the whole list instead.
    override fun updatePersonalizedText(textItem: PersonalizedTextItemDataModel, response: String) {
        viewModel.updatePersonalizedText(textItem, response)
    }

    // Returns false only when both limits are exactly 1. Examples: min 2, max 5 gives true through
    // the first check. min 1, max 1 gives false. Both null are equal but not 1, so the result is
    // true. min 3, max 3 gives true. min null, max 1 gives true, because the limits differ.
    fun areContributorsAllowed(): Boolean {
        if (minContributors != maxContributors) return true
        if (minContributors == 1 && maxContributors == 1) return false
        return true
    }

    // True only when the filter list contains ALL. An empty list, or a list with other filters but
    // no ALL, gives false.
    fun isAddingCollaboratorsAllowed() = collaboratorFilters.contains(CollaboratorFilters.ALL)
}
