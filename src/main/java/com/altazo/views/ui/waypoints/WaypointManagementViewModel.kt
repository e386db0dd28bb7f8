/*
 * Backs a screen that creates or edits one waypoint, keeping its name, description and image as
 * editable Compose state separate from the waypoint itself. On construction it reads the trail id,
 * waypoint id, mode and coordinates from the saved state, then fetches the stored waypoint;
 * assigning it copies its fields into the editable state, and the view is then marked as loaded.
 * Saving copies the editable fields into a new waypoint, checks the title and sends it through the
 * repository on the view model scope. It then publishes the id under the result key and calls the
 * creation callback. The two callbacks and the navigation settings are lateinit, so reading them
 * before they are assigned throws.
 */
package com.altazo.views.ui.waypoints

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWaypoint
import com.altazo.app_common.datamodel.waypoint.Waypoint
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.waypoint.WaypointRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class WaypointManagementViewModel @Inject constructor(
	override val loggedInUserProvider: ILoggedInUserProvider,
	val stringResourceProvider: IStringResourceProvider,
	val applicationRepository: ApplicationRepository? = null,
	override val waypointRepository: WaypointRepository? = null,
	override val accountRepository: AccountRepository? = null,
	savedStateHandle: SavedStateHandle,
	override val application: Application
) : BaseWaypointManagementViewModel(), ILazyListState {

	/**
	 * All lazy list calls delegate to this helper, so it holds the list's scroll state.
	 */
	private val defaultLazyListState = DefaultLazyListState()
	override lateinit var navigationSettings: MasterNavigationSettings
	/**
	 * Called after the wait that follows a delete request.
	 */
	override lateinit var onWaypointDeleted: () -> Unit
	/**
	 * Called at the end of every update, whether or not the save was reported as failed.
	 */
	override lateinit var onWaypointCreated: () -> Unit

	override var allowUserRowClick: Boolean by mutableStateOf(true)

	/**
	 * -1 means no trail id was supplied in the saved state.
	 */
	override var trailId: Long by mutableLongStateOf(-1L)

	//where we save results that we can listen to when content management is completed
	var saveResultKey: String by mutableStateOf("")

	/**
	 * Clicking does nothing here; saving goes through saveEdits.
	 */
	override val onClickSaveButton = { }
	override val showSaveAction = true

	override fun isLazyListStateInitialized(): Boolean = defaultLazyListState.isLazyListStateInitialized()

	@Composable
	override fun InitLazyListState() {
		defaultLazyListState.InitLazyListState()
	}

	override var lazyListState: LazyListState
		get() = defaultLazyListState.lazyListState
		set(value) {
			defaultLazyListState.lazyListState = value
		}

	override var managmentMode: ContentManagementMode by mutableStateOf(ContentManagementMode.CREATE)

	/**
	 * Recomputed on each read, so the title follows changes to the mode.
	 */
	override val viewTitle: String
		get() = when(managmentMode) {
			ContentManagementMode.CREATE -> stringResourceProvider.getString(R.string.create_waypoint)
			ContentManagementMode.EDIT -> stringResourceProvider.getString(R.string.edit_waypoint)
		}

	override var content: Content by mutableStateOf(Content())

	/**
	 * Holds the image chosen while editing; -1 with an empty URL means no image, which is also
	 * what a failed upload leaves.
	 */
	override var editableImageId: Long by mutableLongStateOf(-1L)

	override var editableImageUrl: String by mutableStateOf("")

	override var editableWaypointAbout: String by mutableStateOf("")

	/**
	 * Only the editable image fields change here; the waypoint keeps its old image until saveEdits
	 * copies these values in. A null upload response resets them to -1 and an empty URL.
	 */
	override fun updateContentImage(context: Context, content: Content, imageFilePath: String) {
		viewModelScope.launch {
			Utility.showIndeterminateProgress(context)
			val uploadResponse = waypoint.performUploadWaypointImage(imageFilePath, waypointRepository!!)
			editableImageId = uploadResponse?.assetId ?: -1L
			editableImageUrl = uploadResponse?.fullURL ?: ""
			Utility.hideIndeterminateProgress(context)
		}
	}

	override val scope: CoroutineScope
		get() = viewModelScope

	override var editableWaypointName: String by mutableStateOf("")

	override var waypoint: Waypoint
		get() = this._waypoint
		set(value) {
			// Only a different waypoint is stored, and storing one overwrites all four editable
			// fields, so unsaved edits are lost; assigning an equal waypoint leaves edits intact.
			if(_waypoint.equals(value) == false) {
				_waypoint = value
				editableImageId = waypoint.waypointImageId
				editableImageUrl = waypoint.waypointImageUrl
				editableWaypointName = waypoint.waypointTitle
				editableWaypointAbout = waypoint.waypointDescription
			}
		}

	override fun saveEdits(context: Context) {
		val updatedWaypoint = waypoint.copy(
			waypointTitle = editableWaypointName,
			waypointDescription = editableWaypointAbout,
			waypointImageId = editableImageId,
			waypointImageUrl = editableImageUrl
		)

		// Content type is set only when creating; in edit mode the copy keeps the waypoint's
		// existing type.
		if(managmentMode == ContentManagementMode.CREATE) {
			updatedWaypoint.contentType = contentType
		}

		// For example, if the name and description are unchanged and no image was uploaded, the
		// copy is equivalent and no request or dialog happens.
		if(waypoint.isEquivalent(updatedWaypoint) == false ) {
			if(validate(context, updatedWaypoint)) {
				update(context, updatedWaypoint)
			}
		}

	}

	override fun deleteWaypoint(context: Context, waypoint: IWaypoint) {
		scope.launch {
			Utility.showIndeterminateProgress(context)
			waypoint.delete(loggedInUserProvider.getLoggedInUser().id, waypointRepository!!)
			Utility.showIndeterminateProgress(context)
			// Waits three seconds after the delete request before calling onWaypointDeleted.
			delay(3000)
			Utility.showIndeterminateProgress(context)
			onWaypointDeleted()
			Utility.hideIndeterminateProgress(context)
		}
	}

	override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)
	override var imageSelectionRequested: Boolean by mutableStateOf(false)

	init {
		// Missing ids fall back to -1, which later skips the fetch.
		this.trailId = savedStateHandle.get<Long>("TRAIL_ID") ?: -1L
		val waypointId = savedStateHandle.get<Long>("CONTENT_ID") ?: -1L
		// Sets the id on the current waypoint directly, bypassing the setter, so the editable
		// fields are not reset.
		this.waypoint.id = waypointId
		val mode = savedStateHandle.get<String>("CONTENT_MANAGEMENT_MODE")
		// A missing mode falls back to CREATE; a string that is not an enum name makes valueOf
		// throw IllegalArgumentException.
		this.managmentMode = ContentManagementMode.valueOf(
			mode ?: ContentManagementMode.CREATE.name)
		// Missing or unparsable coordinates become Double.MIN_VALUE, the smallest positive double,
		// not a negative number.
		this.waypoint.latitude = savedStateHandle.get<String>("LATITUDE")?.toDoubleOrNull() ?: Double.MIN_VALUE
		this.waypoint.longitude = savedStateHandle.get<String>("LONGITUDE")?.toDoubleOrNull() ?: Double.MIN_VALUE
		this.saveResultKey = "WAYPOINT_MANAGE_RESULT_KEY"
		//load the waypoint being edited, then mark the view as loaded
		scope.launch {
			getUpdatedWaypoint(
				this@WaypointManagementViewModel.waypoint.id,
				{
				}
			)
			// Set once the fetch completes, and also when no fetch ran because the id was -1.
			if(hasBeenLoadedOnce == false) {
				hasBeenLoadedOnce = true
			}
		}
	}

	/**
	 * Only an empty or null title is rejected, with an error dialog and a false result; other
	 * fields are not checked.
	 */
	private fun validate(context: Context, toValidate: IWaypoint): Boolean {
		if(TextUtils.isEmpty(toValidate.waypointTitle)) {
			val title = context.getString(R.string.error)
			val message = context.getString(R.string.errors_waypoint_name_empty)
			Utility.showBasicAlertDialog(
				context,
				title,
				message
			)
			return false
		}
		return true
	}

	fun update(
		context: Context,
		itemToUpdate: IWaypoint
	) {
		scope.launch {
			Utility.showIndeterminateProgress(context)
			val response = itemToUpdate.performUpdate(waypointRepository!!,loggedInUserProvider.getLoggedInUser().id) {

			}
			Utility.hideIndeterminateProgress(context)
			// A response equivalent to the current waypoint is treated as a failed save and shown
			// as an error; otherwise the response replaces the waypoint and, through the setter,
			// refreshes the editable fields.
			if(waypoint.isEquivalent(Waypoint.toWaypoint(response))) {
				val title = context.getString(R.string.unexpected_error_occurred)
				val message = context.getString(R.string.failed_to_update_waypoint)
				Utility.showBasicAlertDialog(
					context,
					title,
					message
				)
			} else {
				waypoint = Waypoint.toWaypoint(response)
			}
			//set result for save result key
			setResult(saveResultKey, waypoint.id)
			// The waypoint id is stored under the result key and this callback runs in both
			// branches, including after a reported failure.
			onWaypointCreated()
		}
	}

	/**
	 * Fetches only when the id is not -1 and a repository was injected; continueWith runs in every
	 * case, after any fetch has finished.
	 */
	suspend fun getUpdatedWaypoint(waypointId: Long, continueWith: suspend () -> Unit) {
		if(waypointId != -1L) {
			waypointRepository?.let { waypointRepository ->
				val response = waypointRepository.getWaypoint(
					loggedInUserProvider.getLoggedInUser().id,
					waypointId
				)
				waypoint = Waypoint.toWaypoint(response)
			}
		}
		continueWith()
	}

}
