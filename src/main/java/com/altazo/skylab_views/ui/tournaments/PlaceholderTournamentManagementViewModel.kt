/*
 * Provides a ready-made ITournamentManagementViewModel through one shared top-level value, with
 * lazy-list state delegated to DefaultLazyListState. Form fields are mostly Compose state holders,
 * so writing them triggers recomposition in readers. The tournament getter reads those fields and
 * the selected start Calendar on every access, so later reads reflect any edits made in between.
 * Management mode is fixed at CREATE, the repository is null, the save action is shown, and its
 * click handler does nothing.
 */
package com.altazo.skylab_views.ui.tournaments

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.content.contentPlaceholder
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.ITournament
import com.altazo.app_common.repository.tournament.TournamentRepository
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.skylab_views.ui.tournaments.data_model.Tournament
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The DefaultLazyListState delegate is created once, when the class is constructed, and every
 * list-state member forwards to it.
 */
private class PlaceholderViewModel : ITournamentManagementViewModel, ILazyListState by DefaultLazyListState() {
    override var imageSelectionRequested by mutableStateOf(false)
    override var allowUserRowClick: Boolean by mutableStateOf(true)
    /**
     * The when expression must cover every ContentManagementMode for this to compile. Because
     * managementMode always returns CREATE, this currently yields "Create Tournament".
     */
    override val viewTitle: String get() {
        return when (managementMode) {
            ContentManagementMode.CREATE -> "Create Tournament"
            ContentManagementMode.EDIT -> "Edit Tournament"
        }
    }

    override val showSaveAction: Boolean get() {
        return true
    }

    override val onClickSaveButton: () -> Unit = {}
    override val managementMode: ContentManagementMode
        get() = ContentManagementMode.CREATE
    override val content: Content
        get() = contentPlaceholder
    /**
     * Long-typed state holder starting at -1; its current value is copied into tournamentImageId
     * each time tournament is read.
     */
    override var editableImageId by mutableLongStateOf(-1)
    override var editableImageUrl by mutableStateOf("")
    override fun updateContentImage(context: Context, content: Content, imageFilePath: String) {
        TODO("Not yet implemented")
    }

    /**
     * A new CoroutineScope is built on every read, so no Job is shared between launches and they
     * cannot be cancelled as a group. Unconfined starts each coroutine in the caller's thread.
     */
    override val scope: CoroutineScope get() {
        return CoroutineScope(Dispatchers.Unconfined)
    }

    override val tournamentRepository: TournamentRepository?
        get() = null
    override var editableTournamenDescription by mutableStateOf("")
    override var editableTournamentTitle by mutableStateOf("")
    override var editableTournamentMinimumSubmissions by mutableStateOf("")
    override var editableTournamentMaximumSubmissions by mutableStateOf("")
    override var editableTournamentTimeToEnter by mutableStateOf("")
    override var editableTournamentTimeRoundLength by mutableStateOf("")
    override var editableTournamentTimeBetweenRounds by mutableStateOf("")
    /**
     * A plain var, not Compose state: reassigning it will not trigger recomposition. It is passed
     * straight through as tournamentAudiences.
     */
    override var editableSelectedTagIds: List<Long> = mutableListOf()
    private var editableUnselectedTagIds: List<Long> = mutableListOf()
    override val tagsCountStr: String get() {
        return "Selected Tags: 0"
    }

    override fun updateSelectedInterests(
        selectedTags: List<Long>, unselectedTags: List<Long>
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Captured once, when the shared instance is first created; its timeInMillis becomes
     * tournamentStartDateMills.
     */
    override var startDateSelected: Calendar = Calendar.getInstance()

    override var dateSelected by mutableStateOf("")
    override var timeSelected by mutableStateOf("")
    override var endDateSelected: Calendar = Calendar.getInstance()

    override var dateSelectedEnd by mutableStateOf("")
    override var timeSelectedEnd by mutableStateOf("")
    override var hasBeenLoadedOnce by mutableStateOf(false)
    override fun getSelectedCountAsString(context: Context): String {
        return "15"
    }

    override var selectedTags: List<TagContainer> = mutableListOf()

    /**
     * A fresh Tournament is built on each access. Numeric text is parsed with toIntOrNull, and any
     * failure becomes Int.MIN_VALUE: "12" gives 12, while "", "abc" and " 5" all give
     * Int.MIN_VALUE, since toIntOrNull does not trim whitespace.
     */
    override val tournament: Tournament get() {
        return Tournament(
            missionId = -1,
            joinCode = "abdcef",
            tournamentTitle = "Placeholder",
            tournamentDescription = "Test description",
            tournamentMinSubmissions = editableTournamentMinimumSubmissions.toIntOrNull() ?: Int.MIN_VALUE,
            tournamentMaxSubmissions = editableTournamentMaximumSubmissions.toIntOrNull() ?: Int.MIN_VALUE,
            tournamentStartDateMills = startDateSelected.timeInMillis,
            tournamentTimeToEnter = editableTournamentTimeToEnter.toIntOrNull() ?: Int.MIN_VALUE,
            tournamentRoundLength = editableTournamentTimeRoundLength.toIntOrNull() ?: Int.MIN_VALUE,
            tournamentTimeBetweenRounds = editableTournamentTimeBetweenRounds.toIntOrNull() ?: Int.MIN_VALUE,
            tournamentAudienceId = -1,
            tournamentAudiences = editableSelectedTagIds,
            tournamentImageId = editableImageId,
            tournamentImageUrl = editableImageUrl,
            contentType = Constants.LIST_CONTENT_TYPE_POLL,
            tournamentSubtype = "",
            tournamentMetaData = null,
        )
    }

    /**
     * Reading this before anything assigns it throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    override fun deleteTournament(context: Context, tournament: ITournament) {
        TODO("Not yet implemented")
    }

    override val onTournamentDeleted: () -> Unit get() {
        TODO("Not yet implemented")
    }

    override val onTournamentCreated: () -> Unit get() {
        TODO("Not yet implemented")
    }
}

/**
 * A single process-wide instance, so every caller reads and writes the same field state.
 */
val PlaceholderTournamentManagementViewModel: ITournamentManagementViewModel = PlaceholderViewModel()
