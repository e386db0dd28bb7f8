package com.altazo.views.ui.content_detail

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.SubSection
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContentDetailsViewModel(
    override val stringResourceProvider: IStringResourceProvider,
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val adInfoProvider: IAdInfoProvider,
    override val contentRepository: ContentRepository,
    override val chatRepository: ChatRepository,
    override val activityRepository: ActivityRepository?,
    override val accountRepository: AccountRepository,
    override val applicationRepository: ApplicationRepository,
    override val commentRepository: CommentRepository,
    override val adRepository: AdRepository,
    val audienceRepository: AudienceRepository,
    val connectionRepository: ConnectionRepository,
    val customListRepository: CustomListRepository?,
    override val rankingRepository: RankingRepository,
    override val application: Application?,
    // This is used solely for analytics
    override var section: Section
) : ViewModel(), IContentDetailsViewModel, IViewModelRefreshable, IViewModelShowLoadingDialog, IViewModelShowAlertDialog {

    companion object {
        val TAG = ContentDetailsViewModel::class.java.simpleName
    }

    /**
     * Must be assigned before any member that reads it, or access throws.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Zero until a real id is assigned; the content shown is the empty Content() until then.
     */
    override var contentId: Long by mutableLongStateOf(0L)

    override var landingViewName: String = ""

    override var content: Content by mutableStateOf(Content())

    override val contentTypeType: Type
        get() = content.type

    override var onBack: () -> Unit = {}

    override var hasLoadedOnce: Boolean by mutableStateOf(false)

    override val scope: CoroutineScope
        get() = viewModelScope

    override val commentableContent: Content
        get() = content

    override var commentText: AnnotatedString by mutableStateOf(AnnotatedString(""))

    override var editingComment: Boolean by mutableStateOf(false)

    override var editComment: Comment? by mutableStateOf<Comment?>(null)

    override var deletedComment: Comment? by mutableStateOf<Comment?>(null)

    override var showMessageButton: Boolean by mutableStateOf(false)
        private set

    override fun CreateComment(context: Context) {
        createComment(context, scope) {
            if (it) {
                // The count is re-read from content after the comment call succeeds, so the
                // displayed count follows whatever that call left in content.commentCount.
                commentsCount = content.commentCount.toString()
                // Two analytics are sent for one submission: this one carries the Commented
                // aggregate, the next one carries the content title as extra data and no
                // aggregate.
                AppCommonApplication.addAnalytic(Analytic(category = Category.Usage, section = this.section, subsection = SubSection.CommentList, action = Action.CommentSubmitted), contentId=commentableContent.id, contentName=commentableContent.title,appAdType = commentableContent.contentType, aggregate = Aggregate.Commented)
                AppCommonApplication.addAnalytic(Analytic(category = Category.Usage, section = this.section, subsection = SubSection.CommentList, action = Action.CommentSubmitted, extra= listOf(this.content.title)), contentId=commentableContent.id, contentName=commentableContent.title,appAdType = commentableContent.contentType)
            }
        }
    }

    override fun DeleteComment(context: Context, comment: Comment) {
        deleteComment(context, comment, scope) {
            if(it){
                commentsCount = content.commentCount.toString()
            }
        }
    }

    override fun EditComment(context: Context, comment: Comment) {
       editComment(context, comment, scope) {
       }
    }

    override var requiresRefresh: Boolean by mutableStateOf(false)

    /**
     * Raising the flag asks the comment list to reload; CommentsRefreshed lowers it again so the
     * next request is seen as a change.
     */
    override fun RefreshComments() {
        requiresRefresh = true
    }

    /**
     * The flag is cleared whatever value is passed in.
     */
    override fun CommentsRefreshed(value: Boolean) {
        requiresRefresh = false
    }

    override var deletedActivity: Activity? by mutableStateOf<Activity?>(null)

    override fun DeletePost(context: Context, activity: Activity) {
        deletePost(context, scope, activity) {
            if(it) {
                // Set before the refresh so observers can hide the post immediately, even before
                // the paged reload completes.
                deletedActivity = activity
                // Only the Posts tab is refreshed so its paged list drops the deleted post; other
                // tabs keep their loaded pages.
                contentTabs.forEach {
                    if(it == ContentDetailTabType.Posts){
                        it.rowContent.refreshLazyPagingItems()
                    }
                }
            }
        }
    }

    override var hideAudienceIdsSubtitle: List<Long> = emptyList()

    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")

    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")

    override var hasWatched: Boolean by mutableStateOf(false)

    override fun watchedEpisode(content: Content) {
        // Posts never produce a watched activity, and once hasWatched is true every later call is
        // a no-op until a failed request clears it again.
        if (content.type == Type.Post || hasWatched) {
            return
        }
        // The flag is set before the launch so a second call arriving while the activity request
        // is still running returns early and never records a duplicate watched event or analytic.
        hasWatched = true
        content.generateWatchedAnalytics(section)
        viewModelScope.launch {
            // Throws if activityRepository was passed as null, so this view model may only be
            // built with null when watchedEpisode is never reached.
            val activity = activityRepository!!.createActivity(ActivityType.Watched, content)
            // Allow another attempt when the watched activity was not recorded
            if (!activity.isValid) {
                hasWatched = false
            }
        }
    }

    override var isResuming: Boolean by mutableStateOf(false)

    /**
     * Resuming always performs a full refresh rather than reusing what was loaded.
     */
    override fun resume() {
        refresh()
    }

    override val showPostButton: Boolean
        get() = if(isContentTypeAGroupBasedType(contentTypeType)) (joinState == JoinState.Joined) || content.isJoinableOwner else false

    override val onClickPostButton: () -> Unit = {}

    override fun deleteCustomList(customList: CustomList) {
        scope.launch {
            // When application is null the dialog is still shown, only with empty text.
            setLoading(isLoading = true, text = application?.getString(
                R.string.progress_deleting_custom_list) ?: "")
            // Throws if customListRepository was passed as null; the loading dialog shown just
            // above would then stay up because setLoading(false) is never reached.
            val deleted = customListRepository!!.deleteCustomList(loggedInUserId, customList.id)
            setLoading(false)
            if(deleted){
                // Leaves the screen only on a confirmed delete; a failed delete keeps the user
                // here with the list unchanged.
                onBack.invoke()
            }
        }
    }
}
