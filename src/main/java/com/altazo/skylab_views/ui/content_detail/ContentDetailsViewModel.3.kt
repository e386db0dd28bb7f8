package com.altazo.skylab_views.ui.content_detail

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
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
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.SubSection
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.help.AnalyticHelp
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.repository.ActionTasksRepository
import com.altazo.white_label.repository.SkylabActivityRepository
import com.altazo.white_label.repository.WhiteLabelRepository
import com.altazo.white_label.repository.ContentRepository as SkylabContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

@HiltViewModel
class ContentDetailsViewModel @Inject constructor(
    @Named("skylabAppAuthorityStringResourceProvider") override val stringResourceProvider: IStringResourceProvider,
    @Named("emptyUserProvider") override val loggedInUserProvider: ILoggedInUserProvider,
    @Named("skylabAppAuthorityAdInfoProvider") override val adInfoProvider: IAdInfoProvider,
    @Named("skylabAppAuthorityContentRepository") override val contentRepository: ContentRepository,
    val skylabContentRepository: SkylabContentRepository,
    val connectionRepository: ConnectionRepository,
    @Named("skylabAppAuthorityChatRepository") override val chatRepository: ChatRepository,
    @Named("skylabAppAuthorityActivityRepository") override val activityRepository: ActivityRepository,
    @Named("skylabAppAuthorityAccountRepository") override val accountRepository: AccountRepository,
    @Named("skylabAppAuthorityApplicationRepository") override val applicationRepository: ApplicationRepository,
    @Named("skylabAppAuthorityCommentRepository") override val commentRepository: CommentRepository,
    @Named("skylabAppAuthorityAdRepository") override val adRepository: AdRepository,
    val customListRepository: CustomListRepository,
    @Named("skylabAppAuthorityRankingRepository") override val rankingRepository: RankingRepository,
    override val application: Application,
    val whiteLabelRepository: WhiteLabelRepository,
    val actionTasksRepository: ActionTasksRepository,
    val skylabActivityRepository: SkylabActivityRepository,
    val audienceRepository: AudienceRepository,
    val gson : Gson
) : ViewModel(), IContentDetailsViewModel,
    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    IViewModelSetGetResults,
    IViewModelShowAlertDialog {
    companion object {
        val TAG: String = "ContentDetailsViewModel"
    }

    // Must be assigned before first read; reading it earlier throws
    // UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings

    // Stays 0 until a caller assigns the id. Being Compose state, a change recomposes its readers.
    override var contentId: Long by mutableLongStateOf(0L)
    // Plain field, not Compose state, so assigning it does not trigger recomposition.
    override var landingViewName: String = ""
    // Starts as an empty Content(), so contentTypeType and the analytics below see default values
    // until real content is assigned.
    override var content: Content by mutableStateOf(Content())

    override val contentTypeType: Type
        get() = content.type
    override var onBack: () -> Unit = {}

    override var hasLoadedOnce: Boolean by mutableStateOf(false)
    // Comment, post and delete calls run here and are cancelled when the ViewModel is cleared.
    override val scope: CoroutineScope
        get() = viewModelScope

    // The same object as content, so comment actions and their analytics always target the shown
    // item.
    override val commentableContent: Content
        get() = content
    override var commentText: AnnotatedString by mutableStateOf(AnnotatedString(""))
    override var editingComment: Boolean by mutableStateOf(false)
    override var editComment: Comment? by mutableStateOf(null)

    override var deletedComment: Comment? by mutableStateOf(null)

    override fun CreateComment(
        context: Context
    ) {
        createComment(
            context,
            scope,
        ) { result ->
            if (result) {
                // Runs only when creation succeeded. The label is taken from content.commentCount
                // after the call returns.
                setCommentsCount(content.commentCount.toString())
                // Two CommentSubmitted events follow: this one carries the Commented aggregate,
                // and the next one adds the title as a slug but has no aggregate.
                AppCommonApplication.addAnalytic(Analytic(
                    category = Category.Usage,
                    section = section,
                    subSection = SubSection.CommentList,
                    action = Action.CommentSubmitted
                ),
                    delta = commentableContent.id,
                    deltaString = commentableContent.title,
                    deltaString2 = commentableContent.contentType,
                    aggregate = Aggregate.Commented,
                )

                //  Slug
                AppCommonApplication.addAnalytic(Analytic(
                    category = Category.Usage,
                    section = section,
                    subSection = SubSection.CommentList,
                    action = Action.CommentSubmitted,
                    slug = listOf(content.title)
                ),
                    delta = commentableContent.id,
                    deltaString = commentableContent.title,
                    deltaString2 = commentableContent.contentType
                )

                // Always logged under Section.Post, whatever the section field is set to.
                AppCommonApplication.addAnalytic(Analytic(
                    category = Category.Usage,
                    section = Section.Post,
                    action = Action.Commented,
                ))
                // Only posts send this extra event. It is attributed to the content owner's
                // account and asks for a ranking update.
                if (contentTypeType.isTypeOf(com.altazo.common.compose.datamodel.analytics.Type.Post)) {
                    // lastLocation may be null, in which case latitude and longitude are passed as
                    // null.
                    AppCommonApplication.instance.anaylticRepository.sendAnalytic(
                        AnalyticHelp.Builder().tag(
                            Analytic.createAnalyticsTag(
                                category = Category.Usage,
                                section = Section.UserPost,
                                action = Action.Commented
                            )
                        ).accountId(
                            content.contentOwner.id
                        ).latitude(AppCommonApplication.lastLocation?.latitude)
                            .longitude(AppCommonApplication.lastLocation?.longitude)
                            .updateRanking(true)
                            .build()
                    )
                }
            }
        }
    }
    override fun DeleteComment(context: Context, comment: Comment) {
        deleteComment(context, comment, scope) { result ->
            if (result) {
                // The count is refreshed only after a successful delete.
                setCommentsCount(content.commentCount.toString())
            }
        }
    }

    override fun EditComment(context: Context, comment: Comment) {
        // The result is ignored because an edit does not change the comment count.
        editComment(context, comment, scope) {  }
    }

    override var requiresRefresh: Boolean by mutableStateOf(false)

    override fun RefreshComments() {
        // Only sets a flag; the comment list is expected to reload and then call
        // CommentsRefreshed.
        requiresRefresh = true
    }

    override fun CommentsRefreshed(value: Boolean) {
        // Clears the flag whatever value is passed in.
        requiresRefresh = false
    }

    override var deletedActivity: Activity? by mutableStateOf(null)

    override fun DeletePost(
        context: Context,
        activity: Activity
    ) {
        deletePost(context, scope, activity) { result ->
            if (result) {
                // Recorded so observers can drop the removed activity before the paged list
                // reloads.
                deletedActivity = activity
                // Only the Posts tab reloads its paging items; other tabs keep their current data.
                for (tab in contentTabs) {
                    if (tab == ContentDetailTabType.Posts) {
                        tab.rowContent.refreshLazyPagingItems()
                    }
                }
            }
        }
    }

    // Plain field read when analytics are built, so set it before creating comments.
    override var section: Section = Section.Post
    override var hideAudienceIdsSubtitle: List<Long> = emptyList()

    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")

    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")
    override var hasWatched: Boolean by mutableStateOf(false)
}
