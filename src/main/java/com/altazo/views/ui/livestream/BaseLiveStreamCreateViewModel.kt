/*
 * Holds the form state for creating a live stream and turns it into navigation to the stream
 * screen. Compose-observable fields back the name and the three checkboxes, and the change lambdas
 * write to them. Go-live checks the name, then a coroutine fetches stream data and passes its id,
 * together with the form choices, to the navigation settings. masterNavigationSettings must be
 * assigned before onBack or go-live is used.
 */
package com.altazo.views.ui.livestream

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.livestream.LiveStreamRepository
import com.altazo.common.compose.datamodel.livestream.LiveStreamMode
import com.altazo.common.compose.datamodel.livestream.LiveStreamOrientation
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultLiveStreamParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseLiveStreamCreateViewModel constructor(
  val liveStreamRepository: LiveStreamRepository?,
  val loggedInUserProvider: ILoggedInUserProvider?,
  savedStateHandle: SavedStateHandle?
) : ViewModel(),
  IViewModelScope {

  var inputStreamName by mutableStateOf(TextFieldValue())
  var inputStreamNameIsError by mutableStateOf(false)
  var inputPrivateChecked by mutableStateOf(false)
  var inputShowInLandscapeChecked by mutableStateOf(false)
  var inputEnableChatChecked by mutableStateOf(false)

  override val scope: CoroutineScope
    get() = viewModelScope

  /**
   * Reading this before it is assigned throws, and both onBack and startLiveStream read it.
   */
  lateinit var masterNavigationSettings: MasterNavigationSettings

  /**
   * Set by the host that shows these settings in a bottom sheet, to close it; null when there is
   * no sheet to close.
   */
  var hideLiveStreamCreationSettingsBottomSheet: (() -> Unit)? = null

  /**
   * A name of only whitespace counts as an error, so "  " sets inputStreamNameIsError to true.
   */
  val onStreamNameChanged: (TextFieldValue) -> Unit
    get() = { newStreamName: TextFieldValue ->
      inputStreamName = newStreamName
      inputStreamNameIsError = inputStreamName.text.isBlank()
    }
  val onPrivateCheckChanged: (Boolean) -> Unit
    get() = { newIsChecked: Boolean -> inputPrivateChecked = newIsChecked }
  val onShowInLandscapeCheckChanged: (Boolean) -> Unit
    get() = { newIsChecked: Boolean -> inputShowInLandscapeChecked = newIsChecked }
  val onEnableChatCheckChanged: (Boolean) -> Unit
    get() = { newIsChecked: Boolean -> inputEnableChatChecked = newIsChecked }
  /**
   * The name is checked again here because the error flag starts false and stays false until the
   * first edit, so pressing go-live on an empty form must still flag it.
   */
  val onClickGoLive: () -> Unit
    get() = {
      inputStreamNameIsError = inputStreamName.text.isBlank()
      if (!inputStreamNameIsError) { // stream name is valid, so get app stream data from backend server
        startLiveStream()
      }
    }

  /**
   * This is read on each access, so it picks up whatever onBack masterNavigationSettings holds at
   * that moment.
   */
  val onBack: () -> Unit
    get() = masterNavigationSettings.onBack

  private fun startLiveStream() {
    viewModelScope.launch {
      // Both constructor values must be non-null by now, or the !! throws inside the coroutine.
      val stream = liveStreamRepository!!.fetchApplicationLiveStreamData(
        loggedInUserProvider!!.loggedInUser,
        forceRefresh = false
      )
      // The form fields are read only after the fetch returns, so edits made while it runs are the
      // ones sent; a checked landscape box gives LANDSCAPE, otherwise PORTRAIT.
      masterNavigationSettings.toLiveStream(DefaultLiveStreamParameters(
        liveStreamMode = LiveStreamMode.CREATE,
        liveStreamId = stream.id,
        liveStreamTitle = inputStreamName.text,
        liveStreamOrientation = if (inputShowInLandscapeChecked) LiveStreamOrientation.LANDSCAPE else LiveStreamOrientation.PORTRAIT,
        liveStreamIsPrivate = inputPrivateChecked,
        liveStreamChatEnabled = inputEnableChatChecked
      ))
    }
  }
}
