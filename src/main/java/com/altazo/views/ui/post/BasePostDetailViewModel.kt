/*
 * Backs a post detail screen with Compose-observable state: the shown activity, its owner, the
 * comment list row setup, tag-suggestion options, the ad category and settings flags. refresh()
 * reads settings and ad information, picks the comments category, then asks the content provider
 * for the post by postId. Each delivery replaces content, owner and profileId and rebuilds the
 * comment row through refreshComments(). Post and comment actions run on viewModelScope through
 * the delete, create and edit helpers and the activity repository, then update state or call
 * navigation callbacks. postId must be set before refresh() and navigationSettings before
 * DeletePost or EditPost.
 */
package com.altazo.views.ui.post

import com.altazo.app_common.utility.share.CreateShareIntent
import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterItem
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.SubSection
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.destinationparameters.NoteManagementNavigationParameters
import com.altazo.views.ui.utility.IUsesCommentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Interface delegation forwards string lookup, content loading and logged-in-user calls to the
 * injected objects, and refresh state to a new DefaultRefreshable per instance. The repositories
 * default to null, but building or invoking comment sources, refreshComments() and
 * searchUsersSource dereference some of them with !!, so those paths need them supplied.
 */
abstract class BasePostDetailViewModel(
	override val activityRepository: ActivityRepository? = null,
	override val commentRepository: CommentRepository? = null,
	override val accountRepository: AccountRepository? = null,
	override val adRepository: AdRepository? = null,
	
	override val adInfoProvider: IAdInfoProvider,
	val contentProvider: IContentProvider,
	
	val connectionRepository: ConnectionRepository? = null,
	val audienceRepository: AudienceRepository? = null,
	stringResourceProvider: IStringResourceProvider,
	
	override val loggedInUserProvider: ILoggedInUserProvider,
) : ViewModel(),
	IPostDetailViewModel,
	IViewModelRefreshable by DefaultRefreshable(),
	IStringResourceProvider by stringResourceProvider,
	IContentProvider by contentProvider,
	ILoggedInUserProvider by loggedInUserProvider,
	IActivityEditable,
	IDisplayContent,
	IUsesCommentRepository {
		
	/**
	* Standard Defaults and Variables
	*/
	
	private var _section: Section = Section.PostDetail
	private val _brandBackgroundImageAssetUrl = mutableStateOf("")
	private val _charityBackgroundImageAssetUrl = mutableStateOf("")
	private var _hideAudienceIdsSubtitle: List<Long> = emptyList()
	override val optionalCoverImages: List<String> = emptyList()
	/**
	 * Plain field, so replacing it does not notify Compose; refresh() fills it from the stored
	 * settings' textPostAssetsList.
	 */
	private var _optionalActivityCoverImages: List<String> = emptyList()
	
	override var section: Section
		get() = _section
		set(value) {
			_section = value
		}
	
	override var brandBackgroundImageAssetUrl: String
		get() = _brandBackgroundImageAssetUrl.value
		set(value) {
			_brandBackgroundImageAssetUrl.value = value
		}
	
	override var charityBackgroundImageAssetUrl: String
		get() = _charityBackgroundImageAssetUrl.value
		set(value) {
			_charityBackgroundImageAssetUrl.value = value
		}
	
	override var hideAudienceIdsSubtitle: List<Long>
		get() = _hideAudienceIdsSubtitle
		set(value) {
			_hideAudienceIdsSubtitle = value
		}
	
	override var optionalActivityCoverImages: List<String>
		get() = _optionalActivityCoverImages
		set(value) {
			_optionalActivityCoverImages = value
		}
	
	/**
	 * Stays -1 until a caller assigns the post to show; refresh() requests content with whatever
	 * id is here at that moment.
	 */
	private val _postId = mutableLongStateOf(-1)
	override var postId: Long
		get() = _postId.longValue
		set(value) {
			_postId.longValue = value
		}
		
	
	
	/**
	 * lateinit, so DeletePost or EditPost before assignment throws
	 * UninitializedPropertyAccessException.
	 */
	override lateinit var navigationSettings: MasterNavigationSettings
	/** End Standard Vars and Defaults */
	
	
	/**
	 * Interface Dependent Defaults and Variables
	 */
	private val _owner = mutableStateOf(User())
	override var owner: User
		get() = _owner.value
		set(value) {
			_owner.value = value
		}

	/**
	 * Referential equality means assigning a new Activity always notifies observers, even if it
	 * equals the old one. Mutating the current instance in place, as the commentCount updates in
	 * CreateComment and DeleteComment do, sends no notification by itself.
	 */
	private val _content = mutableStateOf(Activity(), referentialEqualityPolicy())
	override var content: Activity
		get() = _content.value
		set(value) {
			_content.value =  value
		}
	
	/**
	 * owner is a default User() until refresh() delivers content, so the answer reflects the
	 * loaded owner only after that delivery.
	 */
	override fun isLoggedInUserThePostOwner(): Boolean =
		getLoggedInUser().id == owner.id
	/** End Interface Dependent Defaults And Variables */
	
	/**
	 * Tags
	 */
	private var _suggestionsList: MutableList<TagSpotterSuggestion> = mutableStateListOf()
	/**
	 * The backing list is a snapshot list, so adding or removing suggestions is observed, but
	 * replacing the whole list through this setter is not.
	 */
	override var suggestionsList: MutableList<TagSpotterSuggestion>
		get() = _suggestionsList
		set(value) {
			_suggestionsList = value
		}
	
	private var _selectedTagsList: MutableList<TagSpotterItem> = mutableStateListOf()
	override var selectedTagsList: MutableList<TagSpotterItem>
		get() = _selectedTagsList
		set(value) {
			_selectedTagsList = value
		}
	
	private var _currentTag = mutableStateOf("")
	private var _currentTagOptions = mutableStateOf<TagOptions?>(null)
	private var _cursorPositionInTextField = mutableIntStateOf(0)
	/**
	 * Plain list filled once by initTagsOptions() from init. It must be declared above the init
	 * block so it already exists when that block runs.
	 */
	private var _tagSymbols : MutableList<TagOptions> = mutableListOf()
	
	override var currentTag: String
		get() = _currentTag.value
		set(value) {
			_currentTag.value = value
		}
	
	override var currentTagOptions: TagOptions?
		get() = _currentTagOptions.value
		set(value) {
			_currentTagOptions.value = value
		}
	
	override var cursorPositionInTextField: Int
		get() = _cursorPositionInTextField.intValue
		set(value) {
			_cursorPositionInTextField.intValue = value
		}
	
	override var tagSymbols: MutableList<TagOptions>
		get() = _tagSymbols
		set(value) {
			_tagSymbols = value
		}
	/** End Tags */
	
	/**
	 * Post Page Specifics
	 */
	private val _profileId = mutableLongStateOf(-1)
	override var profileId: Long
		get() = _profileId.longValue
		set(value) {
			_profileId.longValue = value
		}
	
	private val _hardcodedCategoryAds = mutableStateOf(HardcodedCategoryAdResponse())
	override var hardcodedCategoryAds: HardcodedCategoryAdResponse
		get() = _hardcodedCategoryAds.value
		set(value) {
			_hardcodedCategoryAds.value = value
		}
	
	/**
	 * Set only by DeletePost after a successful delete, so observers can react to the removal.
	 */
	private val _deletedActivity = mutableStateOf<Activity?>(null)
	override var deletedActivity: Activity?
		get() = _deletedActivity.value
		set(value) {
			_deletedActivity.value = value
		}
		
	/**
	 * The helper reports a boolean; on false nothing changes. On true the activity is recorded,
	 * dropped from the repository cache when one exists, and the screen is left through onBack, in
	 * that order.
	 */
	override fun DeletePost(context: Context, activity: Activity) {
		deletePost(context = context, scope = scope, activity = activity) { result ->
			if(result) {
				deletedActivity = activity
				
				deletedActivity?.let { acitvity ->
					activityRepository?.removeFromCache(acitvity)
				}
				
				navigationSettings.onBack.invoke()
			}
		}
	}
	
	/**
	 * Only notes albums navigate, opening note management in EDIT mode for this activity id; every
	 * other album type does nothing.
	 */
	override fun EditPost(context: Context, activity: Activity) {
		when(activity.activityAlbumType) {
			Constants.LIST_CONTENT_TYPE_NOTES -> {
				navigationSettings.toDestination.invoke(
					NoteManagementNavigationParameters(
						activity.id,
						ContentManagementMode.EDIT
					)
				)

			}

			else -> {
				
			}
		}
	}
	
	/**
	 * The commentSource lambda is only stored here, so its !! checks run when a source is built,
	 * not at construction. category starts empty until refresh() picks one.
	 */
	private val _myListRowContent = mutableStateOf(
		ContentDetailRowContent(
			commentSource = {
				CommentSource(
					commentRepository = commentRepository!!,
					activityRepository = activityRepository!!,
					accountId = loggedInUserProvider.getLoggedInUser().id
				)
			},
			category = HardcodedCategoryResponse()
		)
	)
	override var myListRowContent: ContentDetailRowContent
		get() = _myListRowContent.value
		set(value) {
			_myListRowContent.value = value
		}
		
		
	/**
	 * Comment Page Specifics
	 */
	override val commentableContent: Content
		get() = content.selfAsContent ?: Content()
	
	/**
	 * AnnotatedString lets the text carry the span styles from the tag options, such as blue
	 * mentions and bold hashtags.
	 */
	private val _commentText = mutableStateOf(AnnotatedString(""))
	override var commentText: AnnotatedString
		get() = _commentText.value
		set(value) {
			_commentText.value = value
		}
	
	private val _deletedComment = mutableStateOf<Comment?>(null)
	override var deletedComment: Comment?
		get() = _deletedComment.value
		set(value) {
			_deletedComment.value = value
		}
	
	private val _editComment = mutableStateOf<Comment?>(null)
	override var editComment: Comment?
		get() = _editComment.value
		set(value) {
			_editComment.value = value
		}
	
	private val _editingComment = mutableStateOf(false)
	override var editingComment: Boolean
		get() = _editingComment.value
		set(value) {
			_editingComment.value = value
		}
	
	/**
	 * The count is copied from commentableContent onto content whatever the result. Only a
	 * successful submit records analytics.
	 */
	override fun CreateComment(context: Context) {
		createComment(context = context, scope = scope) { result ->
			this.content.commentCount = commentableContent.commentCount
			
			if(result) {
				AppCommonApplication.addAnalytic(
					analytic = Analytic(
						category = Category.Usage,
						section = section,
						subSection = SubSection.CommentList,
						action = Action.CommentSubmitted
					),
					id = commentableContent.id,
					title = commentableContent.title,
					aggregate = Aggregate.Commented,
					contentType = commentableContent.contentType
				)
				
				// Second event for the same submit: no aggregate, and the content title goes in
				// items.
				AppCommonApplication.addAnalytic(
					analytic = Analytic(
						category = Category.Usage,
						section = section,
						subSection = SubSection.CommentList,
						action = Action.CommentSubmitted,
						items = listOf(this.content.title)
					),
					id = commentableContent.id,
					title = commentableContent.title,
					contentType = commentableContent.contentType
				)
			}
		}
	}
	
	/**
	 * Syncs the comment count as in CreateComment; deletedComment is set only when the delete
	 * succeeded.
	 */
	override fun DeleteComment(context: Context, comment: Comment) {
		deleteComment(context = context, comment = comment, scope = scope) { result ->
			this.content.commentCount = commentableContent.commentCount
			
			if(result) {
				deletedComment = comment
			}
		}
	}
	
	/**
	 * The helper's result is ignored here.
	 */
	override fun EditComment(context: Context, comment: Comment) {
		editComment(context = context, comment = comment, scope = scope) { result ->
		}
	}
	
	/**
	 * Raised by RefreshComments and lowered by CommentsRefreshed so the comment list knows when to
	 * reload.
	 */
	private val _requiresRefresh = mutableStateOf(false)
	override var requiresRefresh: Boolean
		get() = _requiresRefresh.value
		set(value) {
			_requiresRefresh.value = value
		}
	
	override fun RefreshComments() {
		requiresRefresh = true
	}
	
	override fun CommentsRefreshed(value: Boolean) {
		// Clears the flag whatever value is passed.
		requiresRefresh = false
	}
	
	/**
	 * Starts true so counts stay hidden until refresh() reads the stored setting.
	 */
	private val _hideStatCounts = mutableStateOf(true)
	override var hideStatCounts: Boolean
		get() = _hideStatCounts.value
		set(value) {
			_hideStatCounts.value = value
		}
		
		
	/**
	 * Plain field, so changes are not observed; refresh() sets it and refreshComments() passes it
	 * into the row content.
	 */
	private var _category : HardcodedCategoryResponse = HardcodedCategoryResponse()
	var category : HardcodedCategoryResponse
		get() = _category
		set(value) {
			_category = value
		}
		
	private val _hasBeenLoadedOnce = mutableStateOf(false)
	override var hasBeenLoadedOnce: Boolean
		get() = _hasBeenLoadedOnce.value
		set(value) {
			_hasBeenLoadedOnce.value = value
		}
	
	/**
	 * The isRefreshing check and set happen in the same coroutine step, so a second call while one
	 * is in flight returns at once. Steps run in order: cover images and stat flag from settings,
	 * ad information, category choice, a first comment-row build, then the content request.
	 */
	override fun refresh() {
		scope.launch {
			if(isRefreshing) {
				return@launch
			}
			
			isRefreshing = true
			
			// first() suspends until the datastore emits and takes that single snapshot.
			val settings = SettingsProtocImpl.getSettingsDataStore(AppCommonApplication.instance).data.first()
			optionalActivityCoverImages = settings.textPostAssetsList
			
			val settings2 = SettingsProtocImpl.getSettingsDataStore(application!!).data.first()
			hideStatCounts = settings2.hideStatCounts
		
			// The cast throws if the provider returns any other response type.
			hardcodedCategoryAds = adInfoProvider.getAdInformation(Type.Post, false) as HardcodedCategoryAdResponse
			// The match key is type, or title when type is null or blank, compared to the comments
			// tab title ignoring case. With a blank type and a title equal to that tab title in
			// any letter case, the category matches. One with a non-blank type is judged only by
			// its type, even if its title matches. The first match wins; no match yields an empty
			// category.
			category = hardcodedCategoryAds.categories.firstOrNull {
				(if(it.type.isNullOrBlank()) {
					it.title ?: ""
				} else {
					it.type
				}).compareTo(
					ContentDetailTabType.Comments.tabTitle,
					ignoreCase = true
				) == 0
			} ?: HardcodedCategoryResponse()
			
			// Builds the row before content arrives, so on first load it uses the default
			// Activity's values; the callback rebuilds it.
			refreshComments()
			
			// The callback may run after getContent returns; comments and the viewed analytic are
			// rebuilt from the delivered content once it arrives.
			contentProvider.getContent(
				contentId = postId,
				needsPrivateContent = true,
				coroutineScope = viewModelScope
			) { content ->
				this@BasePostDetailViewModel.content = Activity.from(content)
				// The delivered content must have an owner, since both lines dereference
				// contentOwner with !!; profileId follows the owner's id.
				this@BasePostDetailViewModel.owner = content.contentOwner!!
				this@BasePostDetailViewModel.profileId = content.contentOwner!!.id
				
				refreshComments()
				
				// The viewed analytic fires once per view model, on the first content delivery;
				// later deliveries skip it even if content changed.
				if(!hasBeenLoadedOnce) {
					this@BasePostDetailViewModel.content.selfAsContent?.generateViewedAnalytics(section = section)
					
					hasBeenLoadedOnce = true
				}
			}
			
			// Runs as soon as getContent returns, so a new refresh may start before a pending
			// callback fires.
			isRefreshing = false
		}
	}
	
	/**
	 * A new row object on every call replaces the observed value. activityRepository is
	 * dereferenced immediately here, while the commentSource lambda defers its checks. Quiz
	 * content maps to the game-level class name and every other type to album.
	 */
	override fun refreshComments() {
		myListRowContent = ContentDetailRowContent(
			loggedInUserId = loggedInUserProvider.getLoggedInUser().id,
			commentSource = {
				CommentSource(
					commentRepository = commentRepository!!,
					activityRepository = activityRepository!!,
					accountId = loggedInUserProvider.getLoggedInUser().id
				)
			},
			albumId = commentableContent.albumId,
			albumType = when(commentableContent.type) {
				Type.Quiz -> {
					ClassNameApiMap.GAME_LEVEL.toString()
				}
				
				else -> {
					ClassNameApiMap.ALBUM.toString()
				}
			},
			activityRepository = activityRepository!!,
			category = category
		)
	}
		
	/**
	 * Runs after every property initializer declared above it, so tagSymbols already exists; each
	 * new instance adds the two tag options once.
	 */
	init {
		initTagsOptions()
	}
	
	/**
	 * Work launched here is cancelled when the view model is cleared.
	 */
	override val scope: CoroutineScope
		get() = viewModelScope
		
	override fun performComment(
		context: Context,
		activity: Activity,
		completionBlock: suspend () -> Unit
	) {
		// Intentionally does nothing for posts
	}
	
	/**
	 * The toggle follows the activity's current liked flag. With no repository nothing is sent,
	 * but completionBlock still runs.
	 */
	override fun performLikeUnlike(
		context: Context,
		activity: Activity,
		completionBlock: suspend () -> Unit
	) {
		scope.launch {
			activityRepository?.let { if (activity.isLiked) activity.performUnLike(it) else activity.performLike(it) }
			completionBlock()
		}
	}
	
	/**
	 * Same toggle pattern as likes, using the favorite flag.
	 */
	override fun performFavorite(
		context: Context,
		activity: Activity,
		completionBlock: suspend () -> Unit
	) {
		scope.launch {
			activityRepository?.let { if (activity.isFavorite) activity.performUnFavorite(it) else activity.performFavorite(it) }
			completionBlock()
		}
	}
	
	/**
	 * The share sheet opens and the shared analytic is recorded only when a non-empty URL comes
	 * back; completionBlock runs in every case.
	 */
	override fun performShare(
		context: Context,
		activity: Activity,
		completionBlock: suspend () -> Unit
	) {
		scope.launch {
			val shareUrl = activity.selfAsContent?.let { content -> activityRepository?.let { content.performShare(it) } }
			if (!shareUrl.isNullOrEmpty()) { context.startActivity(CreateShareIntent(shareUrl)); activity.selfAsContent?.generateSharedAnalytics(section) }
			completionBlock()
		}
	}
	
	/**
	 * Options are appended, so calling this again would add duplicate '@' and '#' entries.
	 */
	override fun initTagsOptions() {
		// The mention pattern needs '@' at the start or after whitespace, then one to three words
		// at the end of the text. "hi @Ann Lee" captures "Ann Lee", but "hi @a b c d" does not
		// match because " d" follows the third word.
		tagSymbols.add(
			TagOptions(
				symbol = '@',
				regex = Regex("(?:^|\\s)@([^\\s@]+(?:\\s[^\\s@]+){0,2})\\s*$"),
				source = { tag ->
					searchUsersSource(tag)
				},
				style = SpanStyle(
					color = Color.Blue
				)
			)
		)
		
		// The hashtag pattern captures one word ending the text: "so #fun" captures "fun", while
		// "#fun day" does not match.
		tagSymbols.add(
			TagOptions(
				symbol = '#',
				regex = Regex("(?:^|\\s)#([^\\s#]+)\\s*$"),
				source = { tag ->
					searchHashTagsSource(tag)
				},
				style = SpanStyle(
					fontWeight = FontWeight.Bold
				)
			)
		)
	}
	
	/**
	 * Searches the logged-in user's friends, contacts, followers and following by name, passing
	 * the last known location. Suggestions favor the handle: handle "ann1" with name "Ann" gives
	 * title "ann1" and subtitle "Ann", while a blank handle gives title "Ann" and an empty
	 * subtitle.
	 */
	suspend fun searchUsersSource(tag: String): List<TagSpotterSuggestion> {
		val connections = connectionRepository!!.fetchConnectionListByName(
			tag,
			loggedInUserProvider.getLoggedInUser().id,
			0,
			20,
			listOf(
				ConnectionApiMap.FRIENDS,
				ConnectionApiMap.CONTACT,
				ConnectionApiMap.FOLLOWER,
				ConnectionApiMap.FOLLOWING
			),
			AppCommonApplication.lastLocation
		)
		
		// Prefer the handle; fall back to the name and then leave the subtitle empty
		return connections.map { connection ->
			TagSpotterSuggestion(
				connection.handle.ifBlank { connection.name },
				if(connection.handle.isBlank()) "" else connection.name,
				connection.photoUrl
			)
		}
	}
	
	/**
	 * The keyword gets a '#' prefix, so tag "fun" searches "#fun" among hashtag audiences; a
	 * missing repository yields an empty list.
	 */
	suspend fun searchHashTagsSource(tag: String): List<TagSpotterSuggestion> {
		val list = audienceRepository?.searchAudience(
			account = loggedInUserProvider.getLoggedInUser().id,
			keyword = "#$tag",
			audienceTypes = Constants.AUDIENCE_TYPE_HASHTAG
		)
		
		// Suggestions use the audience name as title and its description as subtitle, with no
		// image.
		return list?.map { response ->
			TagSpotterSuggestion(response.name, response.description)
		} ?: emptyList()
	}
}
