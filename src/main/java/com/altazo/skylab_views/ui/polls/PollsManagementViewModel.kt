/*
 * ViewModel for a screen that adds or edits the polls of a tournament identified by a join code.
 * At construction it reads the mode, join code and mission id from the saved state, then loads the
 * tournament and turns the game objects of its first level into Poll entries in pollsList, setting
 * the submission limits as well. positionPollInEdition marks the one poll being edited, with
 * Int.MIN_VALUE meaning none, and both adding and saving are refused while a poll is in edition.
 * Saving calls updatePoll for each poll in turn; updatePoll uploads the attachment through
 * updatePollMedia, performs the update and records the outcome in lastPollUpdateFailed for the
 * save loop.
 */
package com.altazo.skylab_views.ui.polls

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.tournament.TournamentRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.responses.AlbumResponse
import com.altazo.sdk.responses.GameObjectResponse
import com.altazo.sdk.responses.TournamentResponse
import com.altazo.skylab_views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.data_model.Poll
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * With no repository, getUpdatedPollList loads nothing but still calls its continuation, while
 * updatePollMedia asserts the repository is present just as updatePoll does.
 */
class PollsManagementViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val tournamentRepository: TournamentRepository? = null,
    savedStateHandle: SavedStateHandle,
    val application: Application? = null,
): BasePollsManagementViewModel(), ILazyListState by DefaultLazyListState(), IViewModelSetGetResults by DefaultSetGetResultsViewModel() {

    /**
     * lateinit: it must be assigned before its first read, or the read throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    override var allowUserRowClick by mutableStateOf(true)

    /**
     * Holds only the outcome of the latest updatePoll call, so the save loop must read it right
     * after each call, before the next one overwrites it.
     */
    private var lastPollUpdateFailed = false

    /**
     * Checks run in order: a poll in edition blocks saving first, then the list must hold at least
     * minSubMissions polls. For example, with minSubMissions 2 and one poll, the user gets the
     * minimum-not-reached alert and nothing is saved.
     */
    override val onClickSaveButton: (Context) -> Unit = { context->
        if (positionPollInEdition == Int.MIN_VALUE) {
            if (pollsList.size >= minSubMissions) {
                scope.launch {
                    var allPollsSaved = true
                    pollsList.forEach {
                        updatePoll(context, it)
                        // The loop does not stop on a failure, so every poll is still attempted
                        // and the flag only decides whether to navigate.
                        if (lastPollUpdateFailed) allPollsSaved = false
                    }

                    // Two navigateUp calls leave this screen and the one beneath it; they run only
                    // after every updatePoll in the loop has returned, because the launch body
                    // runs in sequence, and only when every poll was saved.
                    if (allPollsSaved) {
                        navController.navigateUp()
                        navController.navigateUp()
                    }
                }
            }
            else {
                Utility.showBasicAlertDialog(
                    context,
                    context.getString(R.string.error),
                    context.getString(R.string.minimum_submissions_not_reached)
                )
            }
        }
        else {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.error),
                context.getString(R.string.please_save_the_poll_in_edition)
            )
        }
    }

    /**
     * init sets this to true before the load starts, and nothing in this class sets it back to
     * false.
     */
    override var hasBeenLoadedOnce by mutableStateOf(false)

    override var managmentMode by mutableStateOf(ContentManagementMode.CREATE)

    /**
     * Recomputed on each read from managmentMode; the when covers both modes, so no else branch is
     * needed.
     */
    override val viewTitle: String
        get() {
            return when (managmentMode) {
                ContentManagementMode.CREATE -> stringResourceProvider.getString(R.string.add_polls)
                ContentManagementMode.EDIT -> stringResourceProvider.getString(R.string.edit_polls)
            }
        }

    override val showSaveAction: Boolean
        get() = true

    override val scope: CoroutineScope
        get() = viewModelScope

    override var pollsList: MutableList<Poll> = mutableStateListOf()

    /**
     * Int.MIN_VALUE means no poll is being edited; addNewPoll sets it to the index of the poll it
     * appends, and removePoll resets it.
     */
    override var positionPollInEdition by mutableIntStateOf(Int.MIN_VALUE)

    /**
     * Starts at 0, so until the load sets a limit, addNewPoll refuses every add because 0 < 0 is
     * false.
     */
    override var maxSubMissions by mutableIntStateOf(0)

    override var minSubMissions by mutableIntStateOf(0)

    init {
        // get mode
        managmentMode = ContentManagementMode.valueOf(
            savedStateHandle["CONTENT_MANAGEMENT_MODE"] ?: ContentManagementMode.CREATE.name
        )
        // get other context info
        joinableCode = savedStateHandle["JOINABLE_CODE"] ?: ""
        // -1L stands in when no mission id was passed.
        missionId = savedStateHandle["MISSION_ID"] ?: -1L

        // load polls
        viewModelScope.launch {
            // The check only sets the flag; the load below runs whether or not it was already
            // true.
            if (!hasBeenLoadedOnce) {
                hasBeenLoadedOnce = true
            }

            // getUpdatedPollList starts its own coroutine, so this launch returns at once; the
            // continuation does nothing.
            getUpdatedPollList(joinableCode) {

            }
        }
    }

    override fun addNewPoll(context: Context) {
        if (positionPollInEdition == Int.MIN_VALUE) {
            if (pollsList.size < maxSubMissions) {
                pollsList.add(Poll())
                positionPollInEdition = pollsList.size -1
            }
            else {
                Utility.showBasicAlertDialog(
                    context,
                    context.getString(R.string.error),
                    context.getString(R.string.maximum_submissions_reached)
                )
            }
        }
        else {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.error),
                context.getString(R.string.please_save_the_poll_in_edition)
            )
        }
    }

    /**
     * Follows the first game, then its first pack, then its first level; if any step is missing,
     * no polls are added. Results are appended to pollsList rather than replacing it, so a second
     * call adds the same polls again.
     */
    override fun getUpdatedPollList(joinCode: String, continueWith: suspend () -> Unit) {
        viewModelScope.launch {

            var tourObject: TournamentResponse? = null
            tourObject = tournamentRepository?.getTournament(
                accountId = loggedInUserProvider.loggedInUser.id,
                joinCode = joinCode,
                includeScores = Ownership.MINE
            )

            tourObject?.let { tournamentResponse ->

                //get GameResponse
                val gameResponse = tournamentResponse.games.items.getOrNull(0)
                //get PacksResponse
                val packResponse = gameResponse?.packs?.items?.getOrNull(0)
                //get LevelsResponse
                val levelResponse = packResponse?.levels?.items?.getOrNull(0)


                // A null limit falls back to Int.MIN_VALUE: as a maximum it blocks every add, and
                // as a minimum any list size passes the save check.
                maxSubMissions = tournamentResponse?.availableLimit ?: Int.MIN_VALUE
                minSubMissions = tournamentResponse?.minimumToPlay ?: Int.MIN_VALUE

                val polls = ArrayList<GameObjectResponse>().apply {
                    addAll(
                        levelResponse?.gameObjects?.items ?: emptyList()
                    )
                }


                // set the list
                polls.let {
                    // Every loaded poll gets a non-null attachment built from its album's cover
                    // asset, so saving it always goes through updatePollMedia, which uploads the
                    // URI held in the attachment's state.
                    pollsList.addAll(polls.map { itemResponse ->
                        Poll(
                            pollId = itemResponse.album.albumId,
                            pollTitle = itemResponse.album.title,
                            pollDescription = itemResponse.album.description,
                            pollImageId = itemResponse.album.coverAsset.assetId,
                            pollImageUrl = itemResponse.album.coverAsset.fullURL,
                            contentType = itemResponse.album.albumType,
                            tournamentJoinCode = joinCode,
                            attachment = AttachmentWrapper(
                                Uri.parse(itemResponse.album.coverAsset.attachedAssetURL),
                                mutableStateOf(Uri.parse(itemResponse.album.coverAsset.fullURL)),
                                itemResponse.album.coverAsset.fileName,
                                itemResponse.album.coverAsset.mediaType.name,
                                false,
                                false,
                                false
                            )
                        )
                    })
                }
            }

            // Runs whether or not the tournament was found.
            continueWith()
        }
    }

    override suspend fun updatePoll(context: Context, itemToUpdate: Poll) {

        // updatePollMedia shows and hides its own indicator while this one is shown, and hides it
        // before this method does.
        Utility.showIndeterminateProgress(context)

        var pollCreated: AlbumResponse? = null

        // upload the attachment if any
        itemToUpdate.attachment?.let { attachment ->
            updatePollMedia(context, itemToUpdate)
        }


        // The non-null assertion throws if no repository was injected, even though the loader
        // treats a null repository as simply loading nothing. performUpdate gives an invalid
        // response, never null, when the update fails; that counts as null here.
        pollCreated = itemToUpdate.performUpdate(tournamentRepository!!, loggedInUserProvider.loggedInUser.id){

        }.takeIf { it.isValid }
        // A created poll keeps its new id, so a later save updates it instead of creating it again.
        pollCreated?.let { itemToUpdate.pollId = it.albumId }

        // remove progress and show a message on failure
        Utility.hideIndeterminateProgress(context)

        // A null result means the update failed; the user is told, and the caller goes on with
        // the next poll but does not navigate away.
        lastPollUpdateFailed = pollCreated == null
        if (pollCreated == null) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(R.string.failed_to_update_poll)
            )
        }
    }

    /**
     * Removes the poll by equality and checks whether it was the one in edition.
     */
    override fun removePoll(poll: Poll) {
        // Removing the poll being edited clears positionPollInEdition.
        val removedIndex = pollsList.indexOf(poll)
        pollsList.remove(poll)
        if (removedIndex != -1 && removedIndex == positionPollInEdition) {
            positionPollInEdition = Int.MIN_VALUE
        }
    }

    /**
     * Sends the current URI, rendered as text, with the attached URI, and on a valid response
     * copies the returned asset id and URL into the poll.
     */
    override suspend fun updatePollMedia(context: Context, itemToUpdate: Poll) {

        val assetRemoteLink = itemToUpdate.attachment?.uri?.value.toString()
        //upload new attachment
        Utility.showIndeterminateProgress(context)

        tournamentRepository!!.createAttachment(
            accountId = loggedInUserProvider.loggedInUser.id,
            contentPath = assetRemoteLink,
            attachedContentPath = itemToUpdate.attachment?.attachedUri?.toString()
        ).let { attachmentResponse ->
            Utility.hideIndeterminateProgress(context)

            // On an invalid response the poll keeps its old image id and URL, no alert is shown,
            // and updatePoll goes on to perform the update anyway.
            if (attachmentResponse.isValid()) {
                itemToUpdate.pollImageId = attachmentResponse.id
                itemToUpdate.pollImageUrl = attachmentResponse.fullUrl
            }
        }
    }
}
