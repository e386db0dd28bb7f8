/*
 * Extends the base post detail view model with video-play tracking and with analytics for like,
 * share and comment actions. A Compose-backed flag makes sure the played-video analytic is
 * recorded only once until the flag is reset. Activity metadata is parsed from the content's own
 * JSON on every read. For both the analytic asset id and the cover video URL, a main asset whose
 * media type is video comes first, and content fields are the fallback. Each action override wraps
 * the base call so that the caller's completion runs first, then a local analytic is added and a
 * remote one is sent with the owner's account and the last known location.
 */
package com.altazo.skylab_views.ui.post

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.help.AnalyticHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.content_detail.interfaces.IPlayableVideo
import com.altazo.views.ui.post.BasePostDetailViewModel
import com.altazo.white_label.data_model.SkylabActivityMetaData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import com.altazo.common.compose.di.qualifiers.feed.ContentDetailAdsInfoQualifier

/**
 * The first five dependencies go to the base class by position and the rest by name; application
 * overrides a property the base class declares.
 */
class SkylabPostDetailViewModel @Inject constructor(
    stringResourceProvider: IStringResourceProvider,
    loggedInUserProvider: ILoggedInUserProvider,
    contentProvider: IContentProvider,
    activityRepository: ActivityRepository,
    commentRepository: CommentRepository,
    accountRepository: AccountRepository,
    adRepository: AdRepository,
    @ContentDetailAdsInfoQualifier adInfoProvider: IAdInfoProvider,
    override val application: Application

): BasePostDetailViewModel(
    activityRepository, commentRepository, accountRepository,
    adRepository, adInfoProvider,
    contentProvider = contentProvider,
    stringResourceProvider = stringResourceProvider,
    loggedInUserProvider = loggedInUserProvider,
), IPlayableVideo
{

    //region Override IPlayableVideo
    private var hasPlayedVideoState: MutableState<Boolean> = mutableStateOf(false)

    // Backed by Compose state, so composables that read this flag recompose when it flips.
    override var hasPlayedVideo: Boolean
        get() = hasPlayedVideoState.value
        set(value) {
            hasPlayedVideoState.value = value
        }

    // Records the played analytic at most once per view model until something sets hasPlayedVideo
    // back to false.
    override fun playedVideo(
        content: Content,
        assetEntity: AssetEntity?
    ) {
        if (hasPlayedVideo) {
            return
        }

        generatePlayedVideoAnalytic(content, assetEntity)

        // Set only after the analytic call returns, so an exception while building the analytic
        // leaves the flag false and a later call tries again.
        hasPlayedVideo = true
    }

    private fun generatePlayedVideoAnalytic(content: Content, assetEntity: AssetEntity?) {
        // The getter re-parses the JSON on each access, so this line parses it twice. If the
        // metadata marks the main asset as video with main_asset_id 42, the result is 42, or -1
        // when that id is null.
        val assetId = if (skylabActivityMetaData?.main_asset_attached_media_type == MediaType.VIDEO) {
            skylabActivityMetaData?.main_asset_id ?: -1L
        } else {
            // Without metadata video: a blank content video URL means the first asset attached as
            // video is used; otherwise the first asset of any type is used. -1 means no asset was
            // found.
            val contentVideo = if (content.videoUrl.isNullOrBlank()) {
                content.assets.firstOrNull { it.attachedMediaType == MediaType.VIDEO }?.assetId ?: -1L
            } else {
                content.assets?.firstOrNull()?.assetId ?: -1L
            }

            contentVideo
        }

        // The played asset's own title is preferred, and the content title is the fallback.
        val assetName = assetEntity?.title ?: content.title
        val albumId = content.albumId
        val contentType = content.contentType
        val analyticTagPrefix = Analytic.analyticTagPrefix
        // Video and streaming content are tracked as news, topic categories and posts as topics
        val analyticType = when (content.type) {
            Type.News, Type.Video, Type.Streaming -> Type.News
            Type.Topic, Type.TopicCategory, Type.TopicPost -> Type.Topic
            else -> content.type
        }
        // The type, album id and asset id are joined with || separators, so album 7 and asset 42
        // yield "…||7||42_" followed by the played action.
        val baseTag = "${analyticTagPrefix}_${Category.Usage}_${analyticType}||$albumId||${assetId}_${Action.Played}"

        // The analytic also carries the album and asset ids as separate fields and is aggregated
        // as watched.
        AppCommonApplication.addAnalytic(tag = baseTag,
            customMessage = assetName,
            customId = albumId,
            customLong = assetId,
            customType = contentType,
            aggregateType = Aggregate.Watched
        )
    }

    // Nothing is cached: each read deserializes selfAsContent.metaData with the SDK's Gson
    // instance. Any Throwable during parsing is logged and the getter returns null, so callers
    // fall back to content fields.
    val skylabActivityMetaData : SkylabActivityMetaData?
        get() {
            if (content.selfAsContent?.metaData != null) {
                try {
                    return Altazo.getInstance().gson.fromJson(
                        content.selfAsContent?.metaData,
                        SkylabActivityMetaData::class.java
                    )
                } catch (e: Throwable) {
                    LogCat.e (
                        "Skylab - ActivityCardCellVM",
                        "Couldn't parse activity metadata on object named ${content.title}",
                        e
                    )
                }
            }

            return null
        }

    // Uses the same precedence as the asset id above but returns a URL. The video URL tested here
    // is selfAsContent's, not content's own. With no metadata video and a blank URL, the first
    // asset attached as video supplies its attached URL, or null if no such asset exists.
    val contentCoverVideoSafe: String?
        get() {
            if (skylabActivityMetaData?.main_asset_attached_media_type == MediaType.VIDEO) {
                return skylabActivityMetaData?.main_asset_attached_url
            } else {
                return if (content.selfAsContent?.videoUrl.isNullOrBlank()) {
                    val coverContent = content.assets.firstOrNull {
                        it.attachedMediaType == MediaType.VIDEO
                    }
                    coverContent?.attachedAssetURL
                } else {
                    content.selfAsContent?.videoUrl
                }
            }
        }
    //endregion


    override fun performLikeUnlike(context: Context, activity: Activity, completionBlock: suspend () -> Unit) {
        // The base class runs the like or unlike and calls this block afterwards; the caller's
        // completion runs before either analytic is recorded.
        super.performLikeUnlike(context, activity) {
            completionBlock()

            AppCommonApplication.addAnalytic(
                Analytic(
                    category = Category.Usage,
                    section = Section.Post,
                    action = if (activity.isLiked) {
                        Action.Liked
                    } else { Action.Unliked }
                )
            )

            // The remote event uses the user-post section, is attributed to the activity's owner
            // and asks for a ranking update. Latitude and longitude are null when no last location
            // is known.
            AppCommonApplication.instance.anaylticRepository.sendAnalytic(
                AnalyticHelp.Builder()
                    .tag(
                        Analytic.createAnalyticsTag(
                            category = Category.Usage,
                            section = Section.UserPost,
                            action = if (activity.isLiked) {
                                Action.Liked
                            } else {
                                Action.Unliked
                            }
                        )
                    )
                    .accountId(activity.getOwnerId())
                    .latitude(AppCommonApplication.lastLocation?.latitude)
                    .longitude(AppCommonApplication.lastLocation?.longitude)
                    .updateRanking(true)
                    .build()
            )
        }
    }

    override fun performShare(
        context: Context,
        activity: Activity,
        completionBlock: suspend () -> Unit
    ) {
        // Follows the same pattern as like/unlike, except that the action is always shared.
        super.performShare(context, activity) {
            completionBlock()

            AppCommonApplication.addAnalytic(
                Analytic(
                    category = Category.Usage,
                    section = Section.Post,
                    action = Action.Shared
                )
            )

            AppCommonApplication.instance.anaylticRepository.sendAnalytic(
                AnalyticHelp.Builder()
                    .tag(
                        Analytic.createAnalyticsTag(
                            category = Category.Usage,
                            section = Section.UserPost,
                            action = Action.Shared
                        )
                    )
                    .accountId(activity.getOwnerId())
                    .latitude(AppCommonApplication.lastLocation?.latitude)
                    .longitude(AppCommonApplication.lastLocation?.longitude)
                    .updateRanking(true)
                    .build()
            )
        }
    }

    override fun createComment(context: Context, scope: CoroutineScope, createSuccessful: suspend (success: Boolean) -> Unit) {
        // The completion block receives the base class's success flag.
        super.createComment(context, scope) {
            // The caller always gets the success flag; analytics are recorded only when the
            // comment succeeded.
            createSuccessful(it)
            if (!it) return@createComment

            AppCommonApplication.addAnalytic(
                Analytic(
                    category = Category.Usage,
                    section = Section.Post,
                    action = Action.Commented
                )
            )

            // No activity is passed here, so the remote event is attributed to the owner of the
            // view model's content.
            AppCommonApplication.instance.anaylticRepository.sendAnalytic(
                AnalyticHelp.Builder()
                    .tag(
                        Analytic.createAnalyticsTag(
                            category = Category.Usage,
                            section = Section.UserPost,
                            action = Action.Commented
                        )
                    )
                    .accountId(content.getOwnerId())
                    .latitude(AppCommonApplication.lastLocation?.latitude)
                    .longitude(AppCommonApplication.lastLocation?.longitude)
                    .updateRanking(true)
                    .build()
            )
        }
    }
}
