package com.altazo.skylab_views.ui.content_detail

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog

/**
 * Screen state for content details. Each settable value is backed by Compose snapshot state, so a
 * write recomposes any composable that read it. Because this is a ViewModel, the values outlive
 * configuration changes such as rotation.
 */
internal class ContentDetailsViewModel : ViewModel(),
    IContentDetailsViewModel,
    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    IViewModelSetGetResults,
    IViewModelShowAlertDialog {

    //region Private Value Parameters

    private val contentDetailHeaderImageUrlState = mutableStateOf("")

    private val contentDetailHeaderProfileImageUrlState = mutableStateOf("")

    private val contentDetailHeaderLogoBackgroundImageUrlState = mutableStateOf("")

    private val contentDetailHeaderLogoImageUrlState = mutableStateOf("")

    private val contentDetailHeaderVideoUrlState = mutableStateOf("")

    /**
     * The header video starts visible and the content list too; callers turn them off when there
     * is nothing to show.
     */
    private val showContentDetailHeaderVideoState = mutableStateOf(true)

    private val showContentDetailContentListState = mutableStateOf(true)

    //endregion

    //region Public Value Parameters

    override var contentDetailHeaderImageUrl: String
        get() = contentDetailHeaderImageUrlState.value
        set(value) {
            contentDetailHeaderImageUrlState.value = value
        }

    /**
     * Visibility flags like this one are recomputed from content.type on every read and are not
     * stored in snapshot state.
     */
    override val showContentHeaderImage: Boolean
        get() =
            when (content.type) {
                // A quiz hides the header image. It still gets the large title below.
                Type.Quiz -> false
                else -> true
            }

    override var contentDetailHeaderProfileImageUrl: String
        get() = contentDetailHeaderProfileImageUrlState.value
        set(value) {
            contentDetailHeaderProfileImageUrlState.value = value
        }

    /**
     * This gives the same value for every type. Add a branch above else to enable it for a
     * specific type.
     */
    override val showContentHeaderProfileImage: Boolean
        get() =
            when (content.type) {
                else -> false
            }

    override var contentDetailHeaderLogoBackgroundImageUrl: String
        get() = contentDetailHeaderLogoBackgroundImageUrlState.value
        set(value) {
            contentDetailHeaderLogoBackgroundImageUrlState.value = value
        }

    override val showContentHeaderLogoBackgroundImage: Boolean
        get() =
            when (content.type) {
                else -> false
            }


    override var contentDetailHeaderLogoImageUrl: String
        get() = contentDetailHeaderLogoImageUrlState.value
        set(value) {
            contentDetailHeaderLogoImageUrlState.value = value
        }

    override val showContentHeaderLogoImage: Boolean
        get() =
            when (content.type) {
                else -> false
            }

    override var contentDetailHeaderVideoUrl: String
        get() = contentDetailHeaderVideoUrlState.value
        set(value) {
            contentDetailHeaderVideoUrlState.value = value
        }

    override var showContentDetailHeaderVideo: Boolean
        get() = showContentDetailHeaderVideoState.value
        set(value) {
            showContentDetailHeaderVideoState.value = value
        }

    override val showContentDetailHeaderLargeTitle: Boolean
        get() =
            when (content.type) {
                // Quiz and CustomList are the only types that get the large title.
                Type.Quiz, Type.CustomList -> true
                else -> false
            }

    override var showContentDetailContentList: Boolean
        get() = showContentDetailContentListState.value
        set(value) {
            showContentDetailContentListState.value = value
        }

    /**
     * This is a plain property, not snapshot state. Assigning a new value does not trigger
     * recomposition by itself; the UI only sees it on its next read.
     */
    override var contentListItems: ContentDetailRowContent = ContentDetailRowContent()

    //endregion

    //region Private Social Interactions Value Parameters

    private val isLikedState = mutableStateOf(false)

    /**
     * Counts are held as display text, starting at "0". Nothing here parses or formats them, so
     * the caller supplies the final string.
     */
    private val likeCountState = mutableStateOf("0")

    private val isFavoritedState = mutableStateOf(false)

    private val sharedCountState = mutableStateOf("0")

    /**
     * New screens start in the JOIN state until the caller sets the real membership.
     */
    private val joinStateState = mutableStateOf(JoinState.JOIN)

    private val showJoinButtonContentState = mutableStateOf(true)

    //endregion

    //region Public Social Interactions Value Parameters

    override val showSocialInteractions: Boolean
        get() =
            when (content.type) {
                // Quiz is the only type that hides the social interaction row.
                Type.Quiz -> false
                else -> true
            }

    override var isLiked: Boolean
        get() = isLikedState.value
        set(value) {
            isLikedState.value = value
        }

    override var likeCount: String
        get() = likeCountState.value
        set(value) {
            likeCountState.value = value
        }

    override val showLikeButtonContent: Boolean
        get() =
            when (content.type) {
                else -> true
            }


    override var isFavorited: Boolean
        get() = isFavoritedState.value
        set(value) {
            isFavoritedState.value = value
        }

    override val showFavoriteButtonContent: Boolean
        get() =
            when (content.type) {
                else -> true
            }

    override var sharedCount: String
        get() = sharedCountState.value
        set(value) {
            sharedCountState.value = value
        }

    override val showShareButtonContent: Boolean
        get() =
            when (content.type) {
                else -> true
            }

    override var joinState: JoinState
        get() = joinStateState.value
        set(value) {
            joinStateState.value = value
        }

    override var showJoinButtonContent: Boolean
        get() = showJoinButtonContentState.value
        set(value) {
            showJoinButtonContentState.value = value
        }

    //endregion

    //region Private Stats Value Parameters

    private val commentsCountState = mutableStateOf("0")

    private val showCommentButtonContentState = mutableStateOf(true)

    private val userFollowersCountState = mutableStateOf("0")

    private val favoritedCountState = mutableStateOf("0")

    private val membersCountState = mutableStateOf("0")

    private val ratingState = mutableStateOf("0")

    private val ratingCountState = mutableStateOf("0")

    /**
     * These use mutableIntStateOf, which stores a primitive Int without boxing.
     */
    private val wholeStarsToShowState = mutableIntStateOf(0)

    private val halfStarsToShowState = mutableIntStateOf(0)

    private val emptyStarsToShowState = mutableIntStateOf(0)

    private val watchedCountState = mutableStateOf("0")

    //endregion

    //region Public Stats Value Parameters

    override val showStats: Boolean
        get() =
            when (content.type) {
                // Posts and quizzes hide the whole stats block. The per-stat flags below only
                // matter when this is true.
                Type.Post, Type.Quiz -> false
                else -> true
            }

    override val showCommentsCount: Boolean
        get() =
            when (content.type) {
                else -> false
            }

    override var commentsCount: String
        get() = commentsCountState.value
        set(value) {
            commentsCountState.value = value
        }

    override var showCommentButtonContent: Boolean
        get() = showCommentButtonContentState.value
        set(value) {
            showCommentButtonContentState.value = value
        }

    /**
     * The default is a no-op, so a tap does nothing until a handler is assigned. This is a plain
     * property, so replacing it does not recompose the UI.
     */
    override var onClickCommentsCount: () -> Unit = {}

    override val showFollowersCount: Boolean
        get() =
            when (content.type) {
                else -> true
            }

    override var userFollowersCount: String
        get() = userFollowersCountState.value
        set(value) {
            userFollowersCountState.value = value
        }

    override var onClickFollowersCount: () -> Unit = {}

    override val showFavoritedCount: Boolean
        get() =
            when (content.type) {
                else -> false
            }

    override var favoritedCount: String
        get() = favoritedCountState.value
        set(value) {
            favoritedCountState.value = value
        }

    override var onClickFavoritedCount: () -> Unit = {}

    override val showMoreOptions: Boolean
        get() =
            when (content.type) {
                Type.Post,Type.Episode -> true
                // This branch is matched before the fallback, so a CustomList never shows more
                // options, even if the group-based check would accept it.
                Type.CustomList -> false
                else -> isContentTypeAGroupBasedType(content.type)
            }

    /**
     * This reads through to the logged-in user on every access and is never cached, so it reflects
     * the current user.
     */
    override val loggedInUserIsAppAdmin: Boolean
        get() = loggedInUserProvider.loggedInUser.isAdmin

    override var onClickMoreOptions: () -> Unit = {}

    override var membersCount: String
        get() = membersCountState.value
        set(value) {
            membersCountState.value = value
        }

    /**
     * Members count and member button use the same group-based check, so they always show or hide
     * together.
     */
    override val showMembersCount: Boolean
        get() =
            isContentTypeAGroupBasedType(content.type)

    override val showMemberButtonContent: Boolean
        get() =
            isContentTypeAGroupBasedType(content.type)

    override var onClickMembersCount: () -> Unit = {}

    override val showRating: Boolean
        get() =
            when (content.type) {
                // News hides the rating but is the only type that shows the watched button.
                Type.News -> false
                else -> true
            }

    override var rating: String
        get() = ratingState.value
        set(value) {
            ratingState.value = value
        }

    override var ratingCount: String
        get() = ratingCountState.value
        set(value) {
            ratingCountState.value = value
        }

    /**
     * Nothing here ties the whole, half and empty star counts to rating or to each other. Whoever
     * sets rating must set all three to match.
     */
    override var wholeStarsToShow: Int
        get() = wholeStarsToShowState.intValue
        set(value) {
            wholeStarsToShowState.intValue = value
        }

    override var halfStarsToShow: Int
        get() = halfStarsToShowState.intValue
        set(value) {
            halfStarsToShowState.intValue = value
        }

    override var emptyStarsToShow: Int
        get() = emptyStarsToShowState.intValue
        set(value) {
            emptyStarsToShowState.intValue = value
        }

    override var onClickRating: () -> Unit = {}

    override val showWatchedCount: Boolean
        get() =
            when (content.type) {
                else -> true
            }

    override var watchedCount: String
        get() = watchedCountState.value
        set(value) {
            watchedCountState.value = value
        }

    override var onClickWatchedCount: () -> Unit = {}

    override val showWatchedButtonContent: Boolean
        get() =
            when (content.type) {
                // This is the inverse of showRating's News branch; only News shows the watched
                // button.
                Type.News -> true
                else -> false
            }

    //endregion

    //region Private About Section Value Parameters

    private val contentDetailAboutDescriptionState = mutableStateOf("")
    private val showAlternateColorState = mutableStateOf(false)

    private val contentDetailAboutVideoUrlState = mutableStateOf("")
    /**
     * The about video starts hidden, unlike the header video, so it only appears once a caller
     * enables it.
     */
    private val showContentDetailAboutVideoState = mutableStateOf(false)
    private val contentDetailAboutTitleState = mutableStateOf("")
    private val contentDetailAboutSubtitleState = mutableStateOf("")
    private val contentDetailAboutEpisodeNumberState = mutableStateOf("")

    private val showContentDetailAboutEpisodeNumberState = mutableStateOf(false)
    /**
     * Playback and full-screen flags live here rather than in the composable, so they survive
     * recomposition and configuration changes.
     */
    private val aboutVideoIsPlayingState = mutableStateOf(false)
    private val aboutVideoIsFullScreenState = mutableStateOf(false)
    private val showContentDetailVIPInfoState = mutableStateOf(false)
    private val contentDetailAboutTextState = mutableStateOf("")
    private val showContentDetailAboutTextState = mutableStateOf(false)
    private val contentDetailAboutVIPIconUrlState = mutableStateOf("")
    private val contentDetailAboutVIPNameState = mutableStateOf("")

    //endregion

    //region Public About Section Value Parameters

    override val showAboutSection: Boolean
        get() =
            when (content.type) {
                Type.Post -> false
                else -> false
            }

    override var contentDetailAboutDescription: String
        get() = contentDetailAboutDescriptionState.value
        set(value) {
            contentDetailAboutDescriptionState.value = value
        }

    override val showContentDetailAboutDescription: Boolean
        get() =
            when (content.type) {
                // Only these types show the about description; every other type hides it.
                Type.Raffle, Type.CustomList, Type.Official, Type.Business,
                Type.Episode, Type.Brand, Type.Charity, Type.News -> true

                else -> false
            }

    override var showAlternateColor: Boolean
        get() = showAlternateColorState.value
        set(value) {
            showAlternateColorState.value = value
        }

    override var contentDetailAboutVideoUrl: String
        get() = contentDetailAboutVideoUrlState.value
        set(value) {
            contentDetailAboutVideoUrlState.value = value
        }

    override var showContentDetailAboutVideo: Boolean
        get() = showContentDetailAboutVideoState.value
        set(value) {
            showContentDetailAboutVideoState.value = value
        }

    override var contentDetailAboutTitle: String
        get() = contentDetailAboutTitleState.value
        set(value) {
            contentDetailAboutTitleState.value = value
        }

    override val showContentDetailAboutTitle: Boolean
        get() = when (content.type) {
            // Star is the only type that hides the about title.
            Type.Star -> false
            else -> true
        }

    override var contentDetailAboutSubtitle: String
        get() = contentDetailAboutSubtitleState.value
        set(value) {
            contentDetailAboutSubtitleState.value = value
        }

    override val showContentDetailAboutSubtitle: Boolean
        get() =
            when (content.type) {
                // These four types hide the subtitle while keeping the title, except Star, which
                // hides both.
                Type.News, Type.Brand, Type.Charity, Type.Star -> false
                else -> true
            }

    override var contentDetailAboutEpisodeNumber: String
        get() = contentDetailAboutEpisodeNumberState.value
        set(value) {
            contentDetailAboutEpisodeNumberState.value = value
        }

    override var showContentDetailAboutEpisodeNumber: Boolean
        get() = showContentDetailAboutEpisodeNumberState.value
        set(value) {
            showContentDetailAboutEpisodeNumberState.value = value
        }

    override var aboutVideoIsPlaying: Boolean
        get() = aboutVideoIsPlayingState.value
        set(value) {
            aboutVideoIsPlayingState.value = value
        }

    override var aboutVideoIsFullScreen: Boolean
        get() = aboutVideoIsFullScreenState.value
        set(value) {
            aboutVideoIsFullScreenState.value = value
        }

    override var showContentDetailVIPInfo: Boolean
        get() = showContentDetailVIPInfoState.value
        set(value) {
            showContentDetailVIPInfoState.value = value
        }

    override var contentDetailAboutText: String
        get() = contentDetailAboutTextState.value
        set(value) {
            contentDetailAboutTextState.value = value
        }

    override var showContentDetailAboutText: Boolean
        get() = showContentDetailAboutTextState.value
        set(value) {
            showContentDetailAboutTextState.value = value
        }

    override var contentDetailAboutVIPIconUrl: String
        get() = contentDetailAboutVIPIconUrlState.value
        set(value) {
            contentDetailAboutVIPIconUrlState.value = value
        }

    override var contentDetailAboutVIPName: String
        get() = contentDetailAboutVIPNameState.value
        set(value) {
            contentDetailAboutVIPNameState.value = value
        }

    //endregion

}
