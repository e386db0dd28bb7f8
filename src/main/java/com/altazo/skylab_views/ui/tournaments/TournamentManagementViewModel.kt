/*
 * Backs a screen for creating or editing a tournament. Saved-state arguments choose the mode and
 * join code, and init loads app config, shifts the default start and end times, and fetches the
 * existing tournament when a join code is present. Assigning tournament copies its fields into
 * Compose-observable editable strings and starts a tag search that fills selectedTags. saveEdits
 * folds the edits back into a copy, adjusts the start time, validates, and hands the copy to
 * update, which sends it through the repository and reconciles the mission id and join code. Image
 * upload and deletion run as coroutines between progress indicators.
 */
package com.altazo.skylab_views.ui.tournaments

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.ITournament
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.repository.tournament.TournamentRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.skylab_views.ui.tournaments.data_model.Tournament
import com.altazo.skylab_views.ui.tournaments.data_model.Tournament.Companion.toTournament
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * tournamentRepository defaults to the one held by appCommonRepositories. Upload, delete and
 * update dereference it with !!, so a null repository throws NullPointerException there, while
 * getUpdatedTournament just skips the fetch. Lazy-list state and set/get results are delegated to
 * the default implementations.
 */
class TournamentManagementViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val tagsProvider: IIdentityTagsProvider,
    val appCommonRepositories: AppCommonRepositories,
    override val tournamentRepository: TournamentRepository? = appCommonRepositories.tournamentRepository,
    savedStateHandle: SavedStateHandle,
    val application: Application? = null
): BaseTournamentManagementViewModel(), ILazyListState by DefaultLazyListState(), IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
    /**
     * Coroutines launched through scope are cancelled when the ViewModel is cleared.
     */
    override val scope: CoroutineScope get() = viewModelScope
    override lateinit var navigationSettings: MasterNavigationSettings
    override var allowUserRowClick: Boolean by mutableStateOf(true)
    /**
     * Empty means no existing tournament is known. getUpdatedTournament fetches only when this is
     * non-empty, and update fills it from the server after a create.
     */
    var joinableCode: String = ""
    /**
     * -1 marks no mission. The value comes from saved state, the loaded tournament, or the server
     * response in update.
     */
    var missionId: Long = -1L
    /**
     * Recomputed on every read, so the title follows later changes to managementMode.
     */
    override val viewTitle: String get()  = when(managementMode) {
        ContentManagementMode.CREATE -> stringResourceProvider.getString(com.altazo.views.R.string.create_tournament)
        ContentManagementMode.EDIT -> stringResourceProvider.getString(com.altazo.views.R.string.edit_tournament)
    }
    /**
     * Both callbacks are lateinit and must be assigned before update or deleteTournament reaches
     * them; otherwise an UninitializedPropertyAccessException is thrown inside the coroutine.
     */
    override lateinit var onTournamentCreated: () -> Unit
    override lateinit var onTournamentDeleted: () -> Unit
    override val onClickSaveButton: () -> Unit = {}
    override val showSaveAction: Boolean = true
    override var managementMode: ContentManagementMode by mutableStateOf(ContentManagementMode.CREATE)
    override var content: Content by mutableStateOf(Content())
    /**
     * -1 and an empty URL mean no image. updateContentImage falls back to these when the upload
     * returns null.
     */
    override var editableImageId: Long  by mutableLongStateOf(-1)
    override var editableImageUrl: String by mutableStateOf("")
    override var editableTournamenDescription: String  by mutableStateOf("")
    override var editableTournamentTitle: String by mutableStateOf("")

    /**
     * Numeric settings are held as text for editing and parsed with toIntOrNull on save. Text that
     * is not an integer, such as "abc" or "", becomes Int.MIN_VALUE, which fails validate's checks
     * on submissions.
     */
    override var editableTournamentMinimumSubmissions: String by mutableStateOf("")
    override var editableTournamentMaximumSubmissions: String by mutableStateOf("")
    /**
     * saveEdits ignores this text and stores the seconds between the start and end dates instead;
     * only updateContentImage parses it.
     */
    override var editableTournamentTimeToEnter: String by mutableStateOf("")
    override var editableTournamentTimeRoundLength: String by mutableStateOf("")
    override var editableTournamentTimeBetweenRounds: String by mutableStateOf("")

    /**
     * Plain fields, not Compose state, so tag changes reach the UI only through selectedTags and
     * tagsCountStr.
     */
    override var editableSelectedTagIds: List<Long> = mutableListOf()
    /**
     * Sent as audiencesToRemove on save and image upload. updateSelectedInterests grows this list
     * and subtracts it from the selection.
     */
    private var editableUnselectedTagIds: MutableList<Long> = mutableListOf()

    /**
     * These Calendars are shifted in place by init, and saveEdits may replace startDateSelected.
     * The matching date and time strings are the observable state.
     */
    override var startDateSelected: Calendar = Calendar.getInstance()
    override var dateSelected: String by mutableStateOf("")
    override var timeSelected:  String by mutableStateOf("")
    override var endDateSelected: Calendar = Calendar.getInstance()
    override var dateSelectedEnd: String by mutableStateOf("")
    override var timeSelectedEnd: String by mutableStateOf("")
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    /**
     * Assigning a tournament resets every editable field from it, so unsaved edits are
     * overwritten.
     */
    override var tournament: Tournament
        get() = _tournament
        set(value){
            // The inequality guard means assigning an equal value does not reload the editable
            // fields or rerun the tag search.
            if(_tournament != value) {
                _tournament = value
                editableImageId = _tournament.tournamentImageId
                joinableCode= _tournament.joinCode
                missionId = tournament.missionId
                editableImageUrl = _tournament.tournamentImageUrl
                editableTournamentTitle = _tournament.tournamentTitle
                editableTournamenDescription = _tournament.tournamentDescription
                editableTournamentMaximumSubmissions = _tournament.tournamentMaxSubmissions.toString()
                editableTournamentMinimumSubmissions = _tournament.tournamentMinSubmissions.toString()
                this.editableTournamentTimeToEnter = _tournament.tournamentTimeToEnter.toString()
                this.editableTournamentTimeBetweenRounds =_tournament.tournamentTimeBetweenRounds.toString()
                this.editableTournamentTimeRoundLength = _tournament.tournamentRoundLength.toString()
                // Both lists start from the loaded audiences but as separate copies, so changing
                // one does not change the other.
                this.editableSelectedTagIds = _tournament.tournamentAudiences.toMutableList()
                this.editableUnselectedTagIds = _tournament.tournamentAudiences.toMutableList()

                // The search callback replaces selectedTags. ignoreHierarchy decides whether the
                // checked results are taken directly or from their children.
                tagsProvider.beginSearch(editableSelectedTagIds.toList()){
                    if(tagsProvider.ignoreHierarchy) {
                        selectedTags = tagsProvider.searchResultsV2.filter { it.isChecked }.toMutableList()
                    }
                    else {
                        // In hierarchical mode the list is replaced with the checked children.
                        selectedTags = tagsProvider.searchResultsV2.flatMap { it.getChildren() }.filter { it.isChecked }.toMutableList()
                    }
                }
            }
        }

    override var selectedTags: List<TagContainer> by mutableStateOf<List<TagContainer>>(mutableStateListOf())
    /**
     * Computed once at construction, while selectedTags is still empty, so it starts with a count
     * of 0. updateSelectedInterests recomputes it.
     */
    override var tagsCountStr by mutableStateOf(
        stringResourceProvider.getString(
            com.altazo.views.R.string.edit_profile_selected_interests_count_format,
            selectedTags.size.toString()
        )
    )

    /**
     * Formats with the caller's context at the moment of the call, unlike tagsCountStr, which is
     * stored state.
     */
    override fun getSelectedCountAsString(context: Context):String {
        return context.getString(
            com.altazo.views.R.string.edit_profile_selected_interests_count_format,
            selectedTags.size.toString())
    }
    override var imageSelectionRequested by mutableStateOf(false)

    val timeAtInitialization: Calendar = Calendar.getInstance()
    /**
     * The defaults of 10 and 20 minutes apply only until init's config fetch replaces them.
     */
    var pollStartDateMinimumMinutes :Int = 10
    var pollstartDateModifierMinutes :Int = 20

    override fun updateContentImage(
        context: Context,
        content: Content,
        imageFilePath: String
    ) {
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            // The upload uses a copy carrying the current edits as its receiver, so unsaved
            // changes travel with the image. Those edits are not written back into tournament
            // here.
            val uploadResult =  with(tournament.copy(
                tournamentTitle = editableTournamentTitle,
                tournamentDescription = editableTournamenDescription,
                tournamentMinSubmissions = editableTournamentMinimumSubmissions.toIntOrNull()?: Int.MIN_VALUE,
                tournamentMaxSubmissions = editableTournamentMaximumSubmissions.toIntOrNull()?: Int.MIN_VALUE,
                tournamentRoundLength = editableTournamentTimeRoundLength.toIntOrNull()?: Int.MIN_VALUE,
                tournamentTimeBetweenRounds = editableTournamentTimeBetweenRounds.toIntOrNull()?: Int.MIN_VALUE,
                tournamentTimeToEnter = editableTournamentTimeToEnter.toIntOrNull()?: Int.MIN_VALUE,
                tournamentAudiences = editableSelectedTagIds,
                tournamentStartDateMills = startDateSelected.timeInMillis ,
                tournamentImageId = editableImageId,
                tournamentImageUrl = editableImageUrl
            )){
                audiencesToAdd = editableSelectedTagIds
                audiencesToRemove = editableUnselectedTagIds
                performUploadTournamentImage(
                    imageFilePath = imageFilePath,
                    tournamentRepository = tournamentRepository!!
                )
            }
            // A null result clears the image to -1 and an empty URL rather than keeping the
            // previous image.
            editableImageId = uploadResult?.assetId?: -1L
            editableImageUrl =uploadResult?.fullURL?: ""
            Utility.hideIndeterminateProgress(context)
        }
    }

    override fun saveEdits(context: Context) {
        var shouldAlertUser = false
        var pollStartDate = startDateSelected.timeInMillis
        // A new tournament must start far enough in the future; otherwise its start is pushed forward.
        if(managementMode == ContentManagementMode.CREATE){
            val now = System.currentTimeMillis()
            // Worked example with the defaults: a start 5 minutes away gives 300000 ms, which is
            // less than 600000 ms. The start is therefore moved to now plus 20 minutes, and the
            // user is alerted later.
            if(pollStartDate-now < pollStartDateMinimumMinutes * 60 * 1000L){
                val cal = Calendar.getInstance()
                cal.timeInMillis = now
                cal.add(Calendar.MINUTE, pollstartDateModifierMinutes)
                // The start is replaced before validation, so the moved time stays on screen even
                // if validation then fails.
                startDateSelected = cal
                pollStartDate = startDateSelected.timeInMillis
                formatStartDateToDateStr()
                formatStartDateToTimeStr()
                shouldAlertUser = true
            }
        }
        // Seconds from start to end, measured after any start adjustment; for example, an end 2
        // hours after the start gives 7200. If the start was pushed past the end, the value is
        // negative and validate rejects it.
        val numericalDiff = (((endDateSelected.timeInMillis - startDateSelected.timeInMillis)/ 1000).toInt())
        val updatedItem = _tournament.copy(
            joinCode = joinableCode,
            tournamentTitle = editableTournamentTitle,
            tournamentDescription = editableTournamenDescription,
            tournamentMinSubmissions = editableTournamentMinimumSubmissions.toIntOrNull()?: Int.MIN_VALUE,
            tournamentMaxSubmissions =editableTournamentMaximumSubmissions.toIntOrNull()?: Int.MIN_VALUE,
            tournamentTimeToEnter = numericalDiff,
            tournamentRoundLength = editableTournamentTimeRoundLength.toIntOrNull()?: Int.MIN_VALUE,
            tournamentTimeBetweenRounds = editableTournamentTimeBetweenRounds.toIntOrNull()?: Int.MIN_VALUE,
            tournamentAudiences = editableSelectedTagIds,
            tournamentStartDateMills = pollStartDate,
            tournamentImageId = editableImageId,
            tournamentImageUrl = editableImageUrl
        ).apply {
            // The accumulated selected and unselected ids go with the copy, so the repository call
            // can add and remove audiences separately.
            audiencesToAdd = editableSelectedTagIds
            audiencesToRemove = editableUnselectedTagIds
        }
        // update only launches a coroutine, so the moved-start alert can appear before the save
        // finishes. The alert is shown only when validation passes.
        if(updatedItem.validate(context)){
            update(context, updatedItem)
            if(shouldAlertUser){
                val hooripray = context.getString(com.altazo.views.R.string.edit_tournament_start_date_has_been_modified,dateSelected,timeSelected)
                Utility.showBasicAlertDialog(context, "", hooripray)
            }
        }
    }

    /**
     * Deletes the given tournament for the logged-in account, not necessarily the one held in
     * tournament.
     */
    override fun deleteTournament(context: Context, tournament: ITournament) {
        scope.launch {
            Utility.showIndeterminateProgress(context)
            tournament.delete(
                accountId =  loggedInUserProvider.loggedInUser.id,
                tournamentRepository =  tournamentRepository!!
            )
            Utility.showIndeterminateProgress(context)
            // Waits a fixed 3 seconds after the delete call before invoking onTournamentDeleted.
            delay(3000)
            Utility.showIndeterminateProgress(context)
            onTournamentDeleted.invoke()
            Utility.hideIndeterminateProgress(context)
        }
    }

    /**
     * Example: with nothing selected, passing [5,7] and [] selects [5,7]. Passing [] and [7] then
     * leaves [5], because 7 joins the unselected list. Passing [7] and [] afterwards removes 7
     * from that list and restores [5,7].
     */
    override fun updateSelectedInterests(selectedTags: List<Long>, unselectedTags: List<Long>) {
        val newEditableSelectedTags = (editableSelectedTagIds.toMutableSet()).apply {
            addAll(selectedTags)
        }
        editableUnselectedTagIds.addAll(unselectedTags)
        editableUnselectedTagIds.removeAll(selectedTags)
        newEditableSelectedTags.removeAll(editableUnselectedTagIds)
        editableSelectedTagIds = newEditableSelectedTags.toMutableList()
        tagsProvider.beginSearch(editableSelectedTagIds) {
            if (tagsProvider.ignoreHierarchy) {
                this@TournamentManagementViewModel.selectedTags =
                    tagsProvider.searchResultsV2.filter { it.isChecked }
                        .toMutableList()
            } else {
                this@TournamentManagementViewModel.selectedTags = tagsProvider.searchResultsV2
                    .flatMap { it.getChildren() }.filter { it.isChecked }.toMutableList()
            }
        }
        // Counts selectedTags as it stands when this line runs. If beginSearch calls back later,
        // the count reflects the earlier list.
        tagsCountStr = stringResourceProvider.getString(
            com.altazo.views.R.string.edit_profile_selected_interests_count_format,
            selectedTags.size.toString()
        )
    }

    init {
        missionId = savedStateHandle["MISSION_ID"]?: -1L
        joinableCode = savedStateHandle["JOIN_CODE"]?: ""
        // valueOf throws IllegalArgumentException if the saved string is not the name of a
        // ContentManagementMode constant; a missing value defaults to CREATE.
        managementMode = ContentManagementMode.valueOf(savedStateHandle["CONTENT_MANAGEMENT_MODE"]?: "CREATE")
        scope.launch {
            tagsProvider.ignoreHierarchy = false
            val appConfig  = appCommonRepositories.applicationRepository.getAppConfigResponse()
            this@TournamentManagementViewModel.pollstartDateModifierMinutes = appConfig.pollstartDateModifierMinutes
            this@TournamentManagementViewModel.pollStartDateMinimumMinutes = appConfig.pollStartDateMinimumMinutes
            // Both dates start at construction time and get the same shift, so they are equal and
            // the saved duration is 0 until the user changes one.
            startDateSelected.add(Calendar.MINUTE, pollstartDateModifierMinutes)
            endDateSelected.add(Calendar.MINUTE, pollstartDateModifierMinutes)
            // getUpdatedTournament launches its own coroutine and returns at once, so the
            // formatting below does not wait for the fetched tournament.
            getUpdatedTournament {
            }
            this@TournamentManagementViewModel.formatStartDateToDateStr()
            this@TournamentManagementViewModel.formatStartDateToTimeStr()
            this@TournamentManagementViewModel.formatEndDateToDateStr()
            this@TournamentManagementViewModel.formatEndDateToTimeStr()
            // Set only after the config fetch and date formatting, so it marks the first completed
            // load.
            if(!hasBeenLoadedOnce){
                hasBeenLoadedOnce = true
            }
        }
    }

    /**
     * Replaces any field that is empty or has a non-digit character with "0"; for example, "-5"
     * becomes "0" because '-' is not a digit.
     */
    private fun fillDefaults() {
        if(editableTournamentMinimumSubmissions.isEmpty() || !editableTournamentMinimumSubmissions.all{ it.isDigit()}){
            editableTournamentMinimumSubmissions = "0"
        }
        if(editableTournamentMaximumSubmissions.isEmpty() || !editableTournamentMaximumSubmissions.all{ it.isDigit()}){
            editableTournamentMaximumSubmissions = "0"
        }
        if(editableTournamentTimeToEnter.isEmpty() || !editableTournamentTimeToEnter.all{ it.isDigit()}){
            editableTournamentTimeToEnter = "0"
        }
        if(editableTournamentTimeRoundLength.isEmpty() || !editableTournamentTimeRoundLength.all{ it.isDigit()}){
            editableTournamentTimeRoundLength = "0"
        }
        if(editableTournamentTimeBetweenRounds.isEmpty() || !editableTournamentTimeBetweenRounds.all{ it.isDigit()}){
            editableTournamentTimeBetweenRounds = "0"
        }
    }

    /**
     * Checks run in order, and the first failure shows its dialog and returns false, so only one
     * error is reported per save.
     */
    private fun ITournament.validate(context: Context):Boolean {
        if(TextUtils.isEmpty(this.tournamentTitle)){
            val title = context.getString(com.altazo.views.R.string.error)
            val message  = context.getString(com.altazo.views.R.string.errors_tournament_title_empty)
            Utility.showBasicAlertDialog(context, title, message )
            return false
        }
        if(tournamentMinSubmissions < 2) {
            val title = context.getString(com.altazo.views.R.string.error)
            val message  = context.getString(com.altazo.views.R.string.minimum_submissions_must_be_greater_than_2)
            Utility.showBasicAlertDialog(context, title, message )
            return false
        }
        if(tournamentMaxSubmissions < 2) {
            val title = context.getString(com.altazo.views.R.string.error)
            val message  = context.getString(com.altazo.views.R.string.maximum_submissions_must_be_greater_than_2)
            Utility.showBasicAlertDialog(context, title, message )
            return false
        }
        // Here tournamentTimeToEnter holds the seconds computed in saveEdits, so this check
        // requires the end to be no earlier than the start.
        if(tournamentTimeToEnter < 0) {
            val title = context.getString(com.altazo.views.R.string.error)
            val message  = context.getString(com.altazo.views.R.string.end_date_must_be_greater_than_start_date)
            Utility.showBasicAlertDialog(context, title, message )
            return false
        }
        // areRequiredInterestsSelected returns true, so the result rests on the four checks above.
        return areRequiredInterestsSelected()
    }

    private fun areRequiredInterestsSelected():Boolean {
         return true
    }

    fun update(context: Context, itemToUpdate: ITournament) {
        scope.launch {
            Utility.showIndeterminateProgress(context)
            // The mission id and metadata come from the currently held tournament, not from the
            // edited copy.
            itemToUpdate.missionId = tournament.missionId
            itemToUpdate.tournamentMetaData = tournament.generateTournamentMetaData()
            // In CREATE mode the callback copies the server-assigned mission id and join code into
            // tournament and into this ViewModel's fields; -1 and "" stand in when the response
            // lacks them.
            val response = itemToUpdate.performPollUpdate(tournamentRepository!!, loggedInUserProvider.loggedInUser.id){
                if(managementMode== ContentManagementMode.CREATE) {
                    tournament.missionId = it.item.missionId
                    tournament.joinCode = it.item.joinCode
                    joinableCode = it.item.joinCode ?:""
                    missionId = it.item.missionId ?:-1L
                }
            }
            Utility.hideIndeterminateProgress(context)
            // If the response converts to a tournament equivalent to the one held before the save,
            // the save is treated as failed and the editable fields keep their text.
            if(_tournament.isEquivalent(toTournament(response, appCommonRepositories.gson))) {
                val title = context.getString(com.altazo.views.R.string.unexpected_error_occurred)
                val message  = context.getString(com.altazo.views.R.string.failed_to_update_tournament)
                Utility.showBasicAlertDialog(context, title, message )
            }
            else {
                // The mission id and join code are captured before the assignment because the
                // tournament setter overwrites both fields from itemToUpdate. They are restored
                // right after it.
                val missionIdTemp = tournament.missionId
                val joinCodeTemp = tournament.joinCode
                // The cast throws ClassCastException if update receives an ITournament that is not
                // a Tournament.
                tournament = (itemToUpdate as Tournament)
                tournament.missionId = missionIdTemp
                tournament.joinCode = joinCodeTemp
                missionId = missionIdTemp
                joinableCode = joinCodeTemp
            }
            // Runs after both the failure dialog and the success branch.
            onTournamentCreated.invoke()
        }
    }
    /**
     * Loads the tournament for joinableCode and assigns it through the setter, which refreshes all
     * editable fields. continueWith always runs, including when there is no join code or no
     * repository.
     */
    fun getUpdatedTournament(continueWith: suspend () -> Unit) {
        viewModelScope.launch {
            if(joinableCode != ""){
                tournamentRepository?.let{
                    val response = it.getTournament(accountId = loggedInUserProvider.getLoggedInUser().id, joinCode = joinableCode)
                    tournament = toTournament(response, appCommonRepositories.gson)
                }
            }
            continueWith.invoke()
        }

    }
}
