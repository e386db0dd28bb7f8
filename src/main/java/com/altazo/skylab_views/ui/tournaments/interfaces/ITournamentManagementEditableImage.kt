/*
 * Combines the tournament edit form fields and start date with a coroutine scope so that a
 * tournament's image can be uploaded from the edit screen. The default updateContentImage reads
 * the current form values and builds an updated copy of the tournament. It then uploads the image
 * through the repository while a progress indicator shows. On success it stores the returned asset
 * id and URL and hands the response to the caller's callback.
 */
package com.altazo.skylab_views.ui.tournaments.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.repository.tournament.TournamentRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.responses.AssetResponse
import com.altazo.skylab_views.ui.tournaments.data_model.Tournament
import kotlinx.coroutines.launch

/**
 * Tournament Edit View
 */
interface ITournamentManagementEditableImage:
    IViewModelScope,
    ITournamentEditableFields,
    ITournamentStartDate {

    /**
     * Hold the current image's asset id and URL. updateContentImage overwrites both after a
     * successful upload.
     */
    var editableImageId: Long
    var editableImageUrl: String
    val content: Content
    val imageSelectionRequested: Boolean
    val tournamentRepository: TournamentRepository?


    fun updateContentImage(
        context: Context,
        tournament: Tournament,
        uri: String,
        updateContent: (assetResponse: AssetResponse?) -> Unit
    ) {

        // Form values are read when the coroutine starts, not when this method is called, so edits
        // made in between are included.
        scope.launch {
            // Blank or non-numeric input becomes Int.MIN_VALUE. For example, "12" gives 12, while
            // "" or "12a" gives Int.MIN_VALUE.
            val maximumSubmission = editableTournamentMaximumSubmissions.toIntOrNull() ?: Int.MIN_VALUE
            val tournamentDescription = editableTournamenDescription
            val tournamentTitle = editableTournamentTitle
            val minimumSubmission = editableTournamentMinimumSubmissions.toIntOrNull() ?: Int.MIN_VALUE
            val timeRoundLength = editableTournamentTimeRoundLength.toIntOrNull() ?: Int.MIN_VALUE
            val timeBetweenRounds = editableTournamentTimeBetweenRounds.toIntOrNull() ?: Int.MIN_VALUE
            // The qualified this reads the start date from the implementing object rather than
            // from the coroutine scope receiver inside launch.
            val tournamentDateStart = this@ITournamentManagementEditableImage.startDateSelected.timeInMillis
            val timeToEnter = editableTournamentTimeToEnter.toIntOrNull() ?: Int.MIN_VALUE
            val tagIds = editableSelectedTagIds
            val imageId = editableImageId
            val imageUrl = editableImageUrl

            // The copy is used only for the upload and is neither returned nor stored, so the
            // tournament passed in keeps its old values.
            tournament.copy(
                tournamentDescription = tournamentDescription,
                tournamentTitle = tournamentTitle,
                tournamentMinSubmissions = minimumSubmission,
                tournamentMaxSubmissions = maximumSubmission,
                tournamentStartDateMills = tournamentDateStart,
                tournamentTimeToEnter = timeToEnter,
                tournamentRoundLength = timeRoundLength,
                tournamentTimeBetweenRounds = timeBetweenRounds,
                tournamentAudiences = tagIds,
                tournamentImageId = imageId,
                tournamentImageUrl = imageUrl
            ).also { tournamentCopy ->
                tournamentCopy.audiencesToAdd = editableSelectedTagIds

                // The indicator is shown only around the upload call and is hidden once that call
                // returns.
                Utility.showIndeterminateProgress(context)
                // Requires tournamentRepository to be non-null at this point.
                val response = tournamentCopy.performUploadTournamentImage(
                    uri,
                    tournamentRepository!!
                )
                Utility.hideIndeterminateProgress(context)

                // A null response leaves the image id and URL unchanged and skips updateContent.
                response?.let {
                    // A missing asset id becomes -1, and a missing URL becomes an empty string.
                    editableImageId = it.assetId?.toLong() ?: -1
                    editableImageUrl = it.fullURL ?: ""

                    updateContent(it)
                }
            }
        }
    }

    /**
     * Abstract overload taking a Content and an image file path, whose behaviour each implementer
     * supplies.
     */
    fun updateContentImage(
        context: Context,
        content: Content,
        imageFilePath: String
    )
}
