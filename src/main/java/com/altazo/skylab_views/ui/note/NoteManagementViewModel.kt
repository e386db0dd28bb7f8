/*
 * Backs a screen that creates or edits a note. It keeps editable copies of the note's fields as
 * Compose state and turns them back into a note to save. The constructor reads the note id and
 * mode from saved state, then loads the note; assigning `note` fills every editable field. Date
 * and time picker results go through `onReceivedDate`, and user pickers go through
 * `updateSelectedUsers`, which records pending admin and member additions and removals on `note`.
 * `saveEdits` copies the edited fields onto a new note, validates it and passes it to `update`,
 * which sends it through `noteRepository` and then calls `onNoteCreated`.
 */
package com.altazo.skylab_views.ui.note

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
import com.google.common.collect.Sets
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.INote
import com.altazo.app_common.datamodel.note.Note
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.note.NoteRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.skylab_views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The repositories default to null, but uploading an image, saving and deleting all dereference
 * `noteRepository` with `!!`, so it must be supplied before those run. Lazy-list and
 * set/get-results behaviour come from the delegated default implementations.
 */
class NoteManagementViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val tagsProvider: IIdentityTagsProvider,
    override val noteRepository: NoteRepository? = null,
    override val accountRepository: AccountRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    savedStateHandle: SavedStateHandle,
    override val application: Application
) : BaseNoteManagementViewModel(),
    ILazyListState by DefaultLazyListState(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel()
{

    override lateinit var navigationSettings: MasterNavigationSettings
    override lateinit var onNoteDeleted: () -> Unit
    override lateinit var onNoteCreated: () -> Unit
    override var allowUserRowClick: Boolean by mutableStateOf(true)
    override val showSaveAction: Boolean
        get() = true

    override val onClickSaveButton: () -> Unit = {}

    /**
     * Set once in init from saved state, defaulting to CREATE, and used by `viewTitle` to choose
     * between the create and edit titles.
     */
    override var managmentMode: ContentManagementMode by mutableStateOf(ContentManagementMode.CREATE)
    override var content: Content by mutableStateOf(Content())
    /**
     * -1L means no image; the value comes from the loaded note or from a finished upload.
     */
    override var editableImageId: Long by mutableLongStateOf(-1L)
    override var editableImageUrl: String by mutableStateOf("")
    override var editableNoteDescription: String by mutableStateOf("")
    override var editableNoteTitle: String by mutableStateOf("")
    /**
     * Plain `Calendar` objects, not Compose state, so changing them alone does not recompose; the
     * four `format*` strings are the observable copies and are rebuilt whenever these change.
     */
    override var startDateSelected: Calendar = Calendar.getInstance()
    override var endDateSelected: Calendar = Calendar.getInstance()
    override var formatEndDateSelected by mutableStateOf("")
    override var formatStartDateSelected by mutableStateOf("")
    override var formatEndTimeSelected by mutableStateOf("")
    override var formatStartTimeSelected by mutableStateOf("")
    /**
     * Holds "START_DATE" or "END_DATE" and tells `onReceivedDate` which calendar the next picker
     * result edits.
     */
    override var dateResultKey: String by mutableStateOf("")
    /**
     * True only when the loaded note has both start and end millis other than `Long.MIN_VALUE`;
     * when false, `update` clears both dates before sending.
     */
    override var scheduleOptionEnabled: Boolean by mutableStateOf(false)
    override var editableAdminList: List<User> by mutableStateOf(arrayListOf())
    override var editableMemberList: List<User> by mutableStateOf(arrayListOf())

    /**
     * Replaced with a fresh list copied from `noteAudiences` whenever `note` changes, and sent as
     * `audiencesToAdd` on save.
     */
    override var editableSelectedTagIds: List<Long> = mutableStateListOf()
    private var editableUnselectedTagIds: List<Long> = arrayListOf()

    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)
    override var imageSelectionRequested: Boolean by mutableStateOf(false)

    init{
        // -1 marks a new note; `getUpdatedNote` skips fetching for that id.
        note.noteId = savedStateHandle.get<Long?>("CONTENT_ID") ?: -1

        // `valueOf` throws if the saved string is not an exact enum constant name.
        managmentMode = ContentManagementMode.valueOf(
            savedStateHandle.get<String>("CONTENT_MANAGEMENT_MODE")
                ?: ContentManagementMode.CREATE.name
        )

        // Formats the default calendars first, so a new note shows the current date and time. An
        // existing note then overwrites these strings when the fetched note is assigned.
        scope.launch{

            tagsProvider.ignoreHierarchy = false

            this@NoteManagementViewModel.formatStartDateSelected = dateToFormattedStr(startDateSelected.time)
            this@NoteManagementViewModel.formatStartTimeSelected = timeToFormattedStr(startDateSelected.time)

            this@NoteManagementViewModel.formatEndDateSelected = dateToFormattedStr(endDateSelected.time)
            this@NoteManagementViewModel.formatEndTimeSelected = timeToFormattedStr(endDateSelected.time)

            getUpdatedNote(note.noteId) {}

            // Set only after the fetch suspends and returns, so observers can treat it as the end
            // of the first load.
            if (!hasBeenLoadedOnce) {

                hasBeenLoadedOnce = true

            }
        }

    }

    override val viewTitle: String
        get() {
            return when(managmentMode){
                ContentManagementMode.CREATE -> stringResourceProvider.getString(R.string.create_note)
                ContentManagementMode.EDIT -> stringResourceProvider.getString(R.string.edit_note)
            }
        }

    override var note: Note
        get() = _note
        set(value) {
            // Assigning an equal note is ignored, so unsaved edits are not overwritten by a reload
            // of the same data.
            if(_note != value){

                _note = value

                editableImageId = _note.noteImageId
                editableImageUrl = _note.noteImageUrl
                editableSelectedTagIds = _note.noteAudiences.toMutableList()
                editableNoteDescription =  _note.noteDescription
                editableNoteTitle =  _note.noteTitle
                editableAdminList = _note.adminList
                editableMemberList = _note.memberList

                // `Long.MIN_VALUE` in either field means the note has no schedule.
                scheduleOptionEnabled = _note.startDateInMills != Long.MIN_VALUE && _note.endDateInMills != Long.MIN_VALUE

                if (scheduleOptionEnabled) {

                    this.formatStartTimeSelected = timeToFormattedStr(Date(_note.startDateInMills))
                    this.formatEndTimeSelected = timeToFormattedStr(Date(_note.endDateInMills))

                    this.formatEndDateSelected = dateToFormattedStr(Date(_note.endDateInMills))
                    this.formatStartDateSelected = dateToFormattedStr(Date(_note.startDateInMills))

                    // Fresh instances replace the old calendars, then take the note's exact
                    // millis, so the hour and minute are restored as well as the day.
                    this.startDateSelected = Calendar.getInstance()
                    this.endDateSelected = Calendar.getInstance()

                    startDateSelected.timeInMillis = _note.startDateInMills
                    endDateSelected.timeInMillis = _note.endDateInMills

                }

            }
        }

    override fun updateContentImage(context: Context, content: Content, imageFilePath: String) {

        // Shows a progress indicator around the upload. The editable id and URL become the
        // uploaded asset, or reset to -1 and "" when the response is null.
        viewModelScope.launch {

            Utility.showIndeterminateProgress(context)

            val response = note.performUploadNoteImage(imageFilePath, noteRepository!!)

            editableImageId = response?.assetId ?: -1L
            editableImageUrl = response?.fullURL ?: ""

            Utility.hideIndeterminateProgress(context)

        }

    }

    override val scope: CoroutineScope
        get() = viewModelScope

    override fun saveEdits(context: Context) {
        // Builds the candidate note from the current note plus the edited fields, taking dates
        // straight from the two calendars. `copy` does not carry the audience or add/remove lists,
        // so they are set below.
        val toSave = note.copy(
            noteImageId = editableImageId,
            noteImageUrl = editableImageUrl,
            noteDescription =  editableNoteDescription,
            noteTitle =  editableNoteTitle,
            startDateInMills = startDateSelected.timeInMillis,
            endDateInMills = endDateSelected.timeInMillis,
            adminList = editableAdminList.toMutableList(),
            memberList = editableMemberList.toMutableList(),
        )
        toSave.audiencesToAdd = this@NoteManagementViewModel.editableSelectedTagIds.toMutableList()
        toSave.audiencesToRemove = this@NoteManagementViewModel.editableUnselectedTagIds.toMutableList()
        // Pending admin and member changes were recorded on `note` by `updateModeratorList` and
        // `updateMembersList`; they are moved onto the copy so the save sends them.
        toSave.adminListAdd = note.adminListAdd
        toSave.adminListRemove = note.adminListRemove
        toSave.memberListAdd = note.memberListAdd
        toSave.memberListRemove = note.memberListRemove

        // Nothing is validated or sent when `isEquivalent` reports no change.
        if (!note.isEquivalent(toSave)) {

            if (validate(context, toSave)) {

                update(context, toSave)

            }

        }

    }

    /**
     * Deletes as the logged-in user inside `scope`, then waits before calling `onNoteDeleted` and
     * hiding the progress indicator.
     */
    override fun deleteNote(context: Context, note: INote) {

        scope.launch {

            Utility.showIndeterminateProgress(context)

            note.delete(
                loggedInUserProvider.loggedInUser.id,
                noteRepository!!
            )

            Utility.showIndeterminateProgress(context)

            // Pauses 3000 ms between the delete call and the deleted callback.
            delay(3000)

            Utility.showIndeterminateProgress(context)

            this@NoteManagementViewModel.onNoteDeleted()

            Utility.hideIndeterminateProgress(context)

        }

    }

    /**
     * Shows an error dialog and returns false at the first failing check: an empty title, then a
     * start later than the end. Equal start and end pass.
     */
    private fun validate(context: Context, toValidate: INote) : Boolean{

        if(TextUtils.isEmpty(toValidate.noteTitle)) {
            val dialogTitle = context.getString(R.string.error)
            val dialogMessage: String = context.getString(R.string.errors_note_title_empty)
            Utility.showBasicAlertDialog(context, dialogTitle, dialogMessage)
            return false
        }

        if(toValidate.startDateInMills > toValidate.endDateInMills) {
            val dialogTitle = context.getString(R.string.error)
            val dialogMessage: String = context.getString(R.string.errors_note_start_date_before_end)
            Utility.showBasicAlertDialog(context, dialogTitle, dialogMessage)
            return false
        }

        return true

    }

    fun update(context: Context, itemToUpdate: INote) {

        scope.launch {

            Utility.showIndeterminateProgress(context)

            //we don't need to send a date if schedule option is disabled!
            if(!scheduleOptionEnabled){
                // These are the same sentinel values the `note` setter checks, so a reload keeps
                // the schedule turned off.
                itemToUpdate.startDateInMills = Long.MIN_VALUE
                itemToUpdate.endDateInMills = Long.MIN_VALUE
            }

            // Sends the update as the logged-in user; the returned value is converted back into a
            // `Note` for the check below.
            val updatedNote = itemToUpdate.performUpdate(noteRepository!!, loggedInUserProvider.loggedInUser.id) {

                //nothing needs to be done here
            }

            Utility.hideIndeterminateProgress(context)

            // If the returned note is equivalent to the current one, a failure dialog is shown.
            // Otherwise the saved candidate becomes `note`, and the setter refreshes the editable
            // fields.
            if(note.isEquivalent(Note.toNote(updatedNote, gson!!))) {

                val dialogTitle = context.getString(R.string.unexpected_error_occurred)
                val dialogMessage: String = context.getString(R.string.failed_to_update_note)
                Utility.showBasicAlertDialog(context, dialogTitle, dialogMessage)

            }
            else{

                //update the note with the most recent update!
                note = itemToUpdate as Note

            }

            // Runs on both branches, after either the dialog or the reassignment.
            onNoteCreated.invoke()

        }

    }

    /**
     * Fetches only when the id is not -1 and a repository exists. Assigning the result to `note`
     * fills the editable state through the setter. `continueWith` runs in every case, after any
     * fetch.
     */
    suspend fun getUpdatedNote(noteId: Long, continueWith: suspend () -> Unit) {

        if(noteId != -1L) {

            noteRepository?.apply {

                note = Note.toNote(getNote(loggedInUserProvider.loggedInUser.id, noteId), gson!!)

            }

        }

        continueWith()

    }

    override fun onReceivedDate(receivedCalendar: Calendar, receivedType: String) {

        val day = receivedCalendar.get(Calendar.DATE)
        val month = receivedCalendar.get(Calendar.MONTH)
        val year = receivedCalendar.get(Calendar.YEAR)
        val hour = receivedCalendar.get(Calendar.HOUR_OF_DAY)
        val minute = receivedCalendar.get(Calendar.MINUTE)

        // `receivedType` picks which parts to copy and `dateResultKey` picks the target. For
        // example, "RECEIVED_TIME" with "END_DATE" and a 14:30 calendar sets only the end hour to
        // 14 and the minute to 30; the end day stays as it was.
        if (receivedType == "RECEIVED_DATE") {

            if (dateResultKey == "START_DATE") {
                this.startDateSelected.set(Calendar.DATE, day)
                this.startDateSelected.set(Calendar.MONTH, month)
                this.startDateSelected.set(Calendar.YEAR, year)
            }

            if (dateResultKey == "END_DATE") {
                this.endDateSelected.set(Calendar.DATE, day)
                this.endDateSelected.set(Calendar.MONTH, month)
                this.endDateSelected.set(Calendar.YEAR, year)
            }

        }

        if (receivedType == "RECEIVED_TIME") {
            if (dateResultKey == "START_DATE") {
                this.startDateSelected.set(Calendar.HOUR_OF_DAY, hour)
                this.startDateSelected.set(Calendar.MINUTE, minute)
            }

            if (dateResultKey == "END_DATE") {
                this.endDateSelected.set(Calendar.HOUR_OF_DAY, hour)
                this.endDateSelected.set(Calendar.MINUTE, minute)
            }

        }

        // Runs even when the type or key matched nothing, so the displayed strings always reflect
        // both calendars.
        this.formatStartDateSelected = dateToFormattedStr(this.startDateSelected.time)
        this.formatStartTimeSelected = timeToFormattedStr(this.startDateSelected.time)

        this.formatEndDateSelected = dateToFormattedStr(this.endDateSelected.time)
        this.formatEndTimeSelected = timeToFormattedStr(this.endDateSelected.time)


    }

    /**
     * Any identifier other than "MODERATORS" or "MEMBERS" is ignored.
     */
    override fun updateSelectedUsers(users: List<User>, selectionIdentifier: String) {

       if(selectionIdentifier ==  "MODERATORS") {

           updateModeratorList(users)

        }
        else if(selectionIdentifier ==  "MEMBERS") {

           updateMembersList(users)

        }

    }

    /**
     * Diffs the new selection against the current one. With old {A,B} and new {B,C}, the shared
     * part is {B}, so C joins `adminListAdd` and A joins `adminListRemove`.
     */
    fun updateModeratorList(users: List<User>){

        val oldListSet = editableAdminList.toSet()
        val newListSet = users.toSet()

        val intersect = Sets.intersection(oldListSet, newListSet)

        // The filter drops earlier pending additions that are no longer selected. For example, A
        // added and then deselected leaves `adminListAdd` without A, and `distinct` stops repeats.
        note.adminListAdd = (note.adminListAdd + Sets.difference(newListSet, intersect)).filter { it in newListSet }.distinct().toMutableList()
        note.adminListRemove.addAll(Sets.difference(oldListSet, intersect).toMutableList())
        // A user reselected after being removed is taken off the pending removals.
        note.adminListRemove.removeAll(users)

        this.editableAdminList = users.toMutableList()

    }

    /**
     * Same diffing as `updateModeratorList`, applied to members and their pending add/remove lists
     * on `note`.
     */
    fun updateMembersList(users: List<User>){

        val oldListSet = editableMemberList.toSet()
        val newListSet = users.toSet()

        val intersect = Sets.intersection(oldListSet, newListSet)

        note.memberListAdd = (note.memberListAdd + Sets.difference(newListSet, intersect)).filter { it in newListSet }.distinct().toMutableList()
        note.memberListRemove.addAll(Sets.difference(oldListSet, intersect).toMutableList())
        note.memberListRemove.removeAll(users)

        this.editableMemberList = users.toMutableList()

    }

}
