/*
 * Loads a story's primer screen data and shares that story. On creation, a content id from saved
 * state triggers one coroutine. It fetches the app config's default primer URL first and then the
 * private content, with the loading flag set around both. Valid content goes through setContent,
 * which parses its metadata and fills the observable video URL and title. Sharing asks the content
 * for a share URL through the content repository, then either opens a share intent or shows an
 * alert.
 */
package com.altazo.views.ui.stories.interstitials

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.stories.StoryItemMetadata
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.R
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Parameter handling and the loading dialog are delegated to default implementations, so this
 * class only adds story loading and sharing.
 */
open class StoryPrimerInterstitialViewModel @Inject constructor(
    val appCommonRepositories: AppCommonRepositories,
    savedStateHandle: SavedStateHandle,
    application: Application
) : ViewModel(),
    IStoryPrimerInterstitialViewModel,
    IViewModelSetGetParams by DefaultSetGetParamsViewModel(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IUsesMasterNavigationSettings {
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Missing key yields -1, which the init block treats as no content, so nothing is fetched.
     */
    private val contentId: Long = savedStateHandle["CONTENT_ID"] ?: -1

    /**
     * Filled by the init coroutine before setContent runs there; a setContent call made earlier
     * falls back to null.
     */
    private var defaultPrimerUrl: String? = null
    final override var interstitialContent: Content? = null
        private set

    /**
     * Compose state, so composables reading these recompose when setData assigns them.
     */
    override var videoUrl by mutableStateOf<String?>(null)
    override var title by mutableStateOf<String?>(null)

    init {
        if (contentId != -1L) {
            viewModelScope.launch {
                setLoading(true)
                // fetch the app config
                defaultPrimerUrl =
                    appCommonRepositories.applicationRepository.getAppConfigResponse().defaultStoryPrimerUrl
                // fetch the content
                val contentParam = appCommonRepositories.contentRepository.fetchPrivateContent(contentId)
                // Invalid content is never stored, leaving interstitialContent, videoUrl and title
                // at null.
                if (contentParam.isValid()) {
                    // if it worked prepare the visual UI
                    setContent(contentParam)
                }
                setLoading(false)
            }
        }
    }

    private fun setData(data: StoryItemMetadata) {
        val template = data.interview
        // If interview or its primerVideoPath is null, the app-wide default URL is used instead.
        videoUrl = template?.primerVideoPath ?: defaultPrimerUrl
        title = data.displayName
    }

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * A null argument clears interstitialContent but keeps the previous videoUrl and title.
     */
    fun setContent(data: Content?) {
        interstitialContent = data
        if (data != null) {
            val metaData = StoryItemMetadata(
                appCommonRepositories.gson,
                data.metaData
            )
            setData(metaData)
        }
    }

    override fun shareLayout(context: Context) {
        // The inherited behaviour runs before the asynchronous share starts.
        super.shareLayout(context)
        scope.launch {
            // Null content makes shareUrl null, which takes the alert branch below.
            val shareUrl = interstitialContent?.performShare(
                appCommonRepositories.contentRepository as IWorksOnShareable
            )
            // Null and empty URLs are treated alike; the message names the content title, or
            // "Story Layout" when the title is null.
            if (shareUrl.isNullOrEmpty()) {
                Utility.showBasicAlertDialog(
                    context,
                    context.getString(R.string.unexpected_error_occurred),
                    context.getString(
                        R.string.failed_to_share_thing_format,
                        interstitialContent?.title ?: "Story Layout"
                    )
                )
            } else {
                // create the share intent
                val intent = CreateShareIntent(shareUrl)
                context.startActivity(intent)
            }
        }
    }
}
