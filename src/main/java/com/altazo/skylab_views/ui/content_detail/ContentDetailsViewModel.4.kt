package com.altazo.skylab_views.ui.content_detail

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.R
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.white_label.data_model.ChannelUtils
import kotlinx.coroutines.launch

class ContentDetailsViewModel(
    val appComponentContainer: ViewsApplication

) : ViewModel(), IContentDetailsViewModel, IViewModelSetGetResults<Boolean>, IViewModelShowLoadingDialog, IViewModelShowAlertDialog, IViewModelRefreshable {

    private var isResumingState: MutableState<Boolean> = mutableStateOf(false)
    override var isResuming: Boolean
        get() = isResumingState.value
        set(value) {
            isResumingState.value = value
        }

    override fun resume() {
        // Resuming reloads the data through refresh.
        refresh()
    }

    //
    // Show the post button for group based content
    // when the user has joined or owns it
    //
    private var onClickPostButton: (() -> Unit)? = null
    override val showPostButton: Boolean get() {
        // Only group based types can show the post button. For those, the user must have joined
        // the content or own it.
        return if (isContentTypeAGroupBasedType(contentTypeType)) {
            joinState == JoinState.Joined  || content.isJoinableOwner
        }
        else false
    }
    override fun getOnClickPostButton(): (() -> Unit)? = onClickPostButton

    override fun deleteCustomList(customList: CustomList) {
        scope.launch {
            // The loading message is empty when no application is available. The repository must
            // already be set, or the non-null assertion throws.
            setLoading(true, application?.getString(R.string.progress_deleting_custom_list) ?: "")
            val isDeleted = customListRepository!!.deleteCustomList(userId = loggedInUserId, customListId = customList.id)
            setLoading(false)
            // The screen goes back only after a successful delete. On failure, the user stays on
            // the list.
            if (isDeleted) {
                onBack()
            }
        }

    }

    /**
     * Audio play analytics
     */
    private var hasPlayedAudioState: MutableState<Boolean> = mutableStateOf(false)
    override val hasPlayedAudio: Boolean get() = hasPlayedAudioState.value
    fun setHasPlayedAudio(value: Boolean) {hasPlayedAudioState.value = value}

    override fun playedAudio(content: Content, assetEntity: AssetEntity?) {
        // Only the first play is recorded for this view model. Later calls are ignored until
        // setHasPlayedAudio(false) is called.
        if (hasPlayedAudio) return
        generatePlayedAudioAnalytics(content, assetEntity)
        setHasPlayedAudio(true)
    }

    private fun generatePlayedAudioAnalytics(content: Content, assetEntity: AssetEntity?) {
        val analyticsAlbumContent = ChannelUtils.toChannelAlbumMetaData(content.metaData, content.albumId)
        // The asset id comes from the given asset entity, then from the first asset of the
        // content, and is -1 when neither exists.
        val assetId = assetEntity?.assetId ?: content.assets.getOrNull(0)?.assetId ?: -1L
        // The tag groups News, Audio, Video and Streaming under News, and Topic, TopicPost and
        // TopicCategory under Topic. Any other type is used as it is. For albumId 12 with no asset
        // entity and no assets, the tag ends in "||12||-1_Played".
        val tag = "${Analytic.analyticTagPrefix}_${Category.Usage}_${when(content.type) { Type.News, Type.Audio, Type.Video, Type.Streaming -> Type.News ; Type.Topic, Type.TopicPost, Type.TopicCategory -> Type.Topic; else -> content.type }}||${content.albumId}||${assetId}_${Action.Played}"
        // A non-empty album rank type takes precedence and replaces the usage tag with the shorter
        // rank tag.
        if (analyticsAlbumContent?.albumRankType?.isNotEmpty() == true) {
            val albumRankTag = "${analyticsAlbumContent.albumRankType}||${assetId}_${Action.Played}"
            AppCommonApplication.addAnalytic(
                pageName = assetEntity?.title ?: content.title,
                eventType = Aggregate.Played,
                eventTag = albumRankTag,
                relatedContentId = content.albumId,
                configAssetOvpAssetId = assetId,
                relatedContentType = content.contentType
            )
        }
        else {
            AppCommonApplication.addAnalytic(
                pageName = assetEntity?.title ?: content.title,
                eventType = Aggregate.Played,
                eventTag = tag,
                relatedContentId = content.albumId,
                configAssetOvpAssetId = assetId,
                relatedContentType = content.contentType
            )
        }
    }

    override val hasPlayedVideo: Boolean get() = hasPlayedVideoState.value
    private var hasPlayedVideoState: MutableState<Boolean> = mutableStateOf(false)
    fun setHasPlayedVideo(value: Boolean) {hasPlayedVideoState.value = value}

    override fun playedVideo(content: Content, assetEntity: AssetEntity?) {
        // Only the first play is recorded for this view model. Later calls are ignored until
        // setHasPlayedVideo(false) is called.
        if (hasPlayedVideo) return
        generatePlayedVideoAnalytic(content, assetEntity)
        setHasPlayedVideo(true)
    }

    private fun generatePlayedVideoAnalytic(content: Content, assetEntity: AssetEntity?) {
        val analyticsAlbumContent = ChannelUtils.toChannelAlbumMetaData(content.metaData, content.albumId)
        val assetId = assetEntity?.assetId ?: content.assets.getOrNull(0)?.assetId ?: -1L
        val tag = "${Analytic.analyticTagPrefix}_${Category.Usage}_${when(content.type) { Type.News, Type.Audio, Type.Video, Type.Streaming -> Type.News ; Type.Topic, Type.TopicPost, Type.TopicCategory -> Type.Topic; else -> content.type }}||${content.albumId}||${assetId}_${Action.Played}"
        // A non-empty album rank type takes precedence, using the rank tag and the Played event
        // type instead of Watched.
        if (analyticsAlbumContent?.albumRankType?.isNotEmpty() == true) {
            val albumRankTag = "${analyticsAlbumContent.albumRankType}||${assetId}_${Action.Played}"
            AppCommonApplication.addAnalytic(
                pageName = assetEntity?.title ?: content.title,
                eventType = Aggregate.Played,
                eventTag = albumRankTag,
                relatedContentId = content.albumId,
                configAssetOvpAssetId = assetId,
                relatedContentType = content.contentType
            )
        }
        else {
            AppCommonApplication.addAnalytic(
                pageName = assetEntity?.title ?: content.title,
                eventType = Aggregate.Watched,
                eventTag = tag,
                relatedContentId = content.albumId,
                configAssetOvpAssetId = assetId,
                relatedContentType = content.contentType
            )
        }
    }

    override fun watchedEpisode(content: Content) {
        // Posts are never counted as watched.
        if (content.type == Type.Post) return
        if (hasWatched) return
        // The flag is set before the activity is created, so calls made while the request is still
        // running do not send a second analytic or activity.
        setHasWatched(true)
        content.generateWatchedAnalytics(section)
        viewModelScope.launch {
            val activity = activityRepository!!.createActivity(
                activityType = ActivityType.Watched,
                content = content
            )
            if (!activity.isValid) {
                // Let a later call retry when the activity was not created
                setHasWatched(false)
            }
        }
    }

    override var onScrollDeltaChanged: (Float) -> Unit = {}
    override var additionalCollapsableHeights: Map<String, Dp>
        get() = additionalCollapsableHeightsState.value
        set(value) {
            additionalCollapsableHeightsState.value = value
        }
    override var collapsables: Map<String, CollapsableItem>
        get() = collapsablesState.value
        set(value) {
            collapsablesState.value = value
        }
    override var scrollScaleFactor: Float
        get() = scrollScaleFactorState.floatValue
        set(value) {
            scrollScaleFactorState.floatValue = value
        }

    /**
     * The setters replace the whole map, because Compose only sees a new value being assigned.
     * Changing the entries of this map in place would not trigger recomposition.
     */
    private var additionalCollapsableHeightsState: MutableState<Map<String, Dp>> = mutableStateOf(
        hashMapOf()
    )
    private var collapsablesState: MutableState<Map<String, CollapsableItem>> = mutableStateOf(
        hashMapOf()
    )
    private var scrollScaleFactorState: MutableFloatState = mutableFloatStateOf(0f)
    /**
     * This stays at zero in every dimension until the first real constraints are assigned.
     */
    private var maximumConstraintsState: MutableState<Constraints> =
        mutableStateOf(Constraints(0,0,0,0))

    override var maximumConstraints: Constraints
        get() = maximumConstraintsState.value
        set(value) {
            maximumConstraintsState.value = value
        }

    override val showContentDetailTextPostHeader: Boolean
        get() {
            return when(content.type) {
                // Only posts show the text post header.
                Type.Post -> true
                else -> false
            }
        }

    override val contentOwner: User?
        get() = content.contentOwner

    override fun performDeleteTextPost(context: Context, content: Content) {
        scope.launch {
            deleteTextPostTask(context = context, iContentDetails = this@ContentDetailsViewModel, content = content)
        }
    }

    private var profileImageState: MutableState<String> = mutableStateOf("")
    override var profileImage: String
        get() = profileImageState.value
        set(value) {
            profileImageState.value = value
        }

    private var profileIdState: MutableLongState = mutableLongStateOf(0L)
    override var profileId: Long
        get() = profileIdState.longValue
        set(value) {
            profileIdState.longValue = value
        }

    /**
     * getToProfile throws if it is called before setToProfile.
     */
    private lateinit var toProfile: (Long) -> Unit
    override fun getToProfile(): (Long) -> Unit = toProfile
    fun setToProfile(toProfile: (Long) -> Unit) {
        this.toProfile = toProfile
    }
    private var contentDetailNameState: MutableState<String> = mutableStateOf("")
    override var contentDetailName: String
        get() = contentDetailNameState.value
        set(value) {
            contentDetailNameState.value = value
        }

    override val showContentDetailName: Boolean
        get() = when(content.type) {
            // Posts, custom lists and quizzes hide the name.
            Type.Post, Type.CustomList, Type.Quiz -> false
            else -> true
        }

    private var contentDetailHandleNameState: MutableState<String> = mutableStateOf("")
    override var contentDetailHandleName: String
        get() = contentDetailHandleNameState.value
        set(value) {
            contentDetailHandleNameState.value = value
        }

    private var showContentDetailHandleNameState: MutableState<Boolean> = mutableStateOf(false)
    override var showContentDetailHandleName: Boolean
        get() = showContentDetailHandleNameState.value
        set(value) {
            showContentDetailHandleNameState.value = value
        }

    private var contentIsVerifiedState: MutableState<Boolean> = mutableStateOf(false)
    override var contentIsVerified: Boolean
        get() = contentIsVerifiedState.value
        set(value) {
            contentIsVerifiedState.value = value
        }

    override val showContentIsVerified: Boolean
        get() = when(content.type) {
            else -> false
        }

    private var contentDetailSubtitleState: MutableState<String> = mutableStateOf("")
    override var contentDetailSubtitle: String
        get() = contentDetailSubtitleState.value
        set(value) {
            contentDetailSubtitleState.value = value
        }

    override val showContentDetailSubtitle: Boolean
        get() = when(content.type) {
            // Posts, custom lists and quizzes hide the subtitle.
            Type.Post, Type.CustomList, Type.Quiz -> false
            else -> true
        }

    private var contentDetailHeaderImageUrlState: MutableState<String> = mutableStateOf("")
    override val contentDetailHeaderImageUrl: String
        get() = contentDetailHeaderImageUrlState.value
}
