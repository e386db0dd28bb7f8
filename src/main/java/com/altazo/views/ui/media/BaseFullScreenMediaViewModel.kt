/*
 * The view model holds the state for a full-screen media viewer, taken from saved-state arguments.
 * Construction calls refresh at once, which picks one of two paths. With a stored asset id, it
 * loads the attachment from the local database, falls back to the chat repository, and fills in
 * the media URL and video flag. Without an asset id, it guesses from the URL whether the media is
 * a video.
 */
package com.altazo.views.ui.media

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.chat.Attachment
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.launch

abstract class BaseFullScreenMediaViewModel(
    internal val chatRepository: ChatRepository? = null,
    val dbHelper: DatabaseHelper? = null,
    val loggedInUserProvider: ILoggedInUserProvider? = null,
    val application: Application? = null,
    val savedStateHandle: SavedStateHandle?,
): ViewModel() {
    /**
     * A value of -1 means no asset id was passed, so refresh relies on mediaUrl instead.
     */
    val assetId: Long = savedStateHandle?.get<Long>("ASSET_ID") ?: -1L

    var mediaUrl: String by mutableStateOf(savedStateHandle?.get<String>("MEDIA_URL") ?: "")

    var scale: Float by mutableFloatStateOf(1.0f)

    var isVideo: Boolean by mutableStateOf(false)

    var playAds: Boolean by mutableStateOf(savedStateHandle?.get<Boolean>(
        "PLAY_ADS") ?: false)

    lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Kotlin runs initializers in order of declaration, so assetId, mediaUrl and isVideo are
     * already set when refresh runs here.
     */
    init {
        refresh()
    }

    fun refresh() {
        // The asset load is asynchronous. On the URL path, "clip.mov" or ".../video/12" sets
        // isVideo, and nothing here ever resets it to false.
        if(assetId != -1L) loadAsset()
        else if(mediaUrl.endsWith(".mp4") || mediaUrl.endsWith(".mov") || mediaUrl.contains("video")) isVideo = true
    }

    private fun loadAsset() {
        viewModelScope.launch {
            // Use the locally stored attachment, falling back to the repository when it is not valid
            var assetToLoad = Attachment.toAttachment(dbHelper!!.appDatabase.chatDao().loadAttachment(assetId))
            if(!assetToLoad.isValid()) {
                assetToLoad = chatRepository!!.getAttachment(loggedInUserProvider!!.loggedInUser.id, assetId)
            }
            if(assetToLoad.isValid()) {
                // Videos use attachedUrl, while other media use fullUrl.
                if(assetToLoad.attachedMediaType == MediaType.VIDEO) {
                    isVideo = true
                    mediaUrl = assetToLoad.attachedUrl
                } else {
                    mediaUrl = assetToLoad.fullUrl
                }
            } else {
                // When both sources fail, mediaUrl keeps its saved-state value.
                LogCat.e(TAG,"Failed to load full screen media asset, assetId: $assetId")
            }
        }
    }

    companion object {
        val TAG: String = BaseFullScreenMediaViewModel::class.java.simpleName
    }
}
