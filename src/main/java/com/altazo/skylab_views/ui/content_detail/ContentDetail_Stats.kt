/*
 * Draws the stats strip of a content detail screen: a rating row, then join, chat and teleport
 * pills, favorite and comment counts and an overflow button, all in one row that wraps.
 * ContentDetailStats reads its display flags from the stats view model and hands that same object
 * to GroupButtons as group info, so one view model drives both. GroupButtons picks its label,
 * colors and click action from the join state. The overflow button picks its dialog's content from
 * the content type when it is clicked. Labels are resolved during composition and captured by
 * click lambdas that run later, outside it.
 */
package com.altazo.skylab_views.ui.content_detail

import com.altazo.app_common.datamodel.content.Content
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.TextOverTextButton
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.content_detail.interfaces.ICodeRequested
import com.altazo.skylab_views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ISocialInteractionJoinProvider
import com.altazo.views.ui.content_detail.interfaces.IContentDetailGroupInfo
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.utility.navigation.defaults.CreatePostParameters

/**
 * Nothing is drawn unless showStats is true. The other show flags each add or drop one item, so
 * the row can hold anything from the rating alone to every item.
 */
@Composable
internal fun ContentDetailStats(
    viewModel: IContentDetailStats,
    viewModelSocial: IContentDetailSocialInteractions,
    viewModelTextPost: IContentHeaderTextPost,
    codeRequest: ICodeRequested
) {
    // Read once here because LocalContext can only be read in composition; the click lambdas below
    // use this captured context to open dialogs and start joins.
    val context = LocalContext.current
    if (viewModel.showStats) {
        //------------------------ Clicks and comments & MORE Options --------------------------
        // A flow row: what the width does not hold goes on to a next line.
        FlowRow(
            modifier = Modifier
                .padding(top = 0.dp, start = 0.dp, end = 0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
        ) {

            // Centered vertically so the rating lines up with the taller two-line counts and pill
            // buttons that share its line.
            RatingRow(modifier = Modifier.align(Alignment.CenterVertically), viewModel = viewModel)

            // The weighted spacer takes the width left on the rating's line, pushing the buttons
            // and counts that follow to the end of that line.
            Spacer(modifier = Modifier.weight(1f))

            // The stats view model is passed where IContentDetailGroupInfo is expected, so
            // IContentDetailStats must be a subtype of it. No contentDescription is given, so the
            // join label falls back to the default join text.
            GroupButtons(viewModel = viewModel, codeRequested = codeRequest)

            // The count is shown as the view model gives it, large on top with the localized word
            // beneath in small type.
            if (viewModel.showFavoritedCount) {
                // Both counts use the theme's generic text color for their two lines, 16sp over
                // 9sp. The semantics description is what screen readers announce for this item.
                TextOverTextButton(
                    textTopValue = viewModel.favoritedCount,
                    textBottomValue = stringResource(id = R.string.favorited),
                    textTopColor = LocalThemeTemplate.current.genericsTemplate().text,
                    textBottomColor = LocalThemeTemplate.current.genericsTemplate().text,
                    textTopSize = 16.sp,
                    textBottomSize = 9.sp,
                    modifier = Modifier.semantics { contentDescription = "Favorited counts" }
                )
            }
            // Built exactly like the favorited count, with the comments count and word.
            if (viewModel.showCommentsCount) {
                TextOverTextButton(
                    textTopValue = viewModel.commentsCount,
                    textBottomValue = stringResource(id = R.string.comments),
                    textTopColor = LocalThemeTemplate.current.genericsTemplate().text,
                    textBottomColor = LocalThemeTemplate.current.genericsTemplate().text,
                    textTopSize = 16.sp,
                    textBottomSize = 9.sp,
                    modifier = Modifier.semantics { contentDescription = "Comment counts" },
                )
            }
            // Every option label is resolved here, during composition, because stringResource is
            // composable and cannot be called from the onClick lambda. The lambda captures these
            // plain strings and passes them on to the dialog contents.
            if (viewModel.showMoreOptions) {
                //--------------------- Pull up dialog for list options -----------------------
                val cancel = stringResource(id = R.string.cancel)
                val editGroup = stringResource(id = R.string.edit_group)
                val sendBroadcastMessage =
                    stringResource(id = R.string.send_broadcast_message)
                val flagGroup = stringResource(id = R.string.flag_group)
                val leave = stringResource(id = R.string.leave)
                val flag = stringResource(id = R.string.flag)
                val delete = stringResource(id = R.string.delete)
                // capitalize upper-cases only the first character, using the current locale's
                // rules; the edit label below is treated the same way.
                val favorite = stringResource(id = R.string.add_favorite).capitalize(Locale.current)
                val unfavorite = stringResource(id = R.string.unfavorite)
                val addToWatchList = stringResource(id = R.string.add_to_watchlist)
                val createNewWatchlist = stringResource(id = R.string.create_new_watchlist)
                val editCustomList = stringResource(id = R.string.edit).capitalize(Locale.current)
                // The button fills the row's height at its widest intrinsic width, and stacks the
                // icon over a 9sp word.
                IconTextButton(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(IntrinsicSize.Max),
                    icon = LocalThemeTemplate.current.contentDetailTemplate().overflowButtonIcon,
                    iconTint = LocalThemeTemplate.current.contentDetailTemplate().overflowButtonIconColor,
                    // its word under the picture, so the button is no wider than the picture
                    text = stringResource(id = R.string.more),
                    vertical = true,
                    height = 20.dp,
                    onClick = {
                        when (viewModel.contentTypeType) {
                            // The dialog is chosen from contentTypeType at click time, not at
                            // composition. Any type without a branch falls to the empty else, so
                            // the button then does nothing.
                            Type.Group -> {
                                // Each branch opens the same basic options dialog with a cancel
                                // label and differs only in the buttons it puts inside.
                                Utility.showBasicOptionsDialog(
                                    context,
                                    cancel
                                ) {
                                    ContentDetailStatsOptionButtons(
                                        viewModelSocial,
                                        viewModel,
                                        editGroup,
                                        sendBroadcastMessage,
                                        flagGroup,
                                        leave,
                                        context = context
                                    )
                                }
                            }
                            // These five types get the same option buttons as a group, built with
                            // the group labels.
                            Type.Page, Type.Influencer, Type.Instructor, Type.District, Type.Team -> {
                                Utility.showBasicOptionsDialog(
                                    context,
                                    cancel
                                ) {
                                    ContentDetailStatsOptionButtons(
                                        viewModelSocial,
                                        viewModel,
                                        editGroup,
                                        sendBroadcastMessage,
                                        flagGroup,
                                        leave,
                                        context = context
                                    )
                                }
                            }
                            // Episodes get the favorite, unfavorite and watchlist options instead
                            // of the group ones.
                            Type.Episode -> {
                                Utility.showBasicOptionsDialog(
                                    context,
                                    cancel
                                ) {
                                    ContentDetailStatsOverflowMenu(
                                        context,
                                        viewModelSocial,
                                        unfavorite,
                                        favorite,
                                        addToWatchList,
                                        createNewWatchlist,
                                        viewModel
                                    )
                                }
                            }

                            Type.Post -> {
                                Utility.showBasicOptionsDialog(
                                    context,
                                    cancel
                                ) {
                                    // ContentDetailFlagOrDeleteButtons returns a function, and the
                                    // trailing call runs it inside the dialog's content. Posts use
                                    // the text post view model rather than the social one.
                                    ContentDetailFlagOrDeleteButtons(viewModelTextPost, flag, delete, context)()
                                }
                            }
                            Type.CustomList -> {
                                Utility.showBasicOptionsDialog(
                                    context,
                                    cancel
                                ) {
                                    // Built and then called the same way as the post buttons, with
                                    // the custom list's watchlist, edit and flag labels.
                                    ButtonsWithOverflowCustomListContent(
                                        context = context,
                                        addToWatchlistText = addToWatchList,
                                        createNewWatchlistText = createNewWatchlist,
                                        viewModel = viewModelSocial,
                                        editCustomListText = editCustomList,
                                        flagText = flag
                                    )()
                                }
                            }
                            else -> {}
                        }

                    },
                    textSize = 9.sp,
                    contentDescription = String()
                )
            }
        }
    }
}

/**
 * Draws nothing unless the join button is wanted or the message buttons are due. The main pill
 * always comes first, then the chat pill, then the teleport pill.
 */
@Composable
fun GroupButtons(
    viewModel: IContentDetailGroupInfo,
    contentDescription: String? = stringResource(id = R.string.join_button_text_default),
    codeRequested: ICodeRequested? = null
) {
    // Captured for the click handlers, which run outside composition.
    val context = LocalContext.current
    // True only for a joined member of a group-based type; a null type is checked as
    // Type.Undefined. Example: a joined group gives true, while the same group with joinState
    // Pending gives false.
    val messageButtonIsVisible =
        viewModel.isContentTypeAGroupBasedType(viewModel.contentTypeType ?: Type.Undefined) && viewModel.joinState == JoinState.Joined
    // With messageButtonIsVisible true, the pill is drawn even when showJoinButtonContent is
    // false.
    if (viewModel.showJoinButtonContent || messageButtonIsVisible) {
        //------------------------ Join Buttons --------------------------
        val cancel = stringResource(id = R.string.cancel)
        // An unjoined viewer sees the contentDescription argument, which is the join text by
        // default. Any other state shows its displayValue in upper case.
        val text =
            when (viewModel.joinState) {
                JoinState.Unjoined -> contentDescription
                else -> viewModel.joinState.displayValue.uppercase()
            }
        // A joined member of a group-based type sees the theme's post text instead, matching the
        // Joined click below, which opens post creation.
        val buttonText =
            if (messageButtonIsVisible) LocalThemeTemplate.current.groupDetailTemplate().groupPostButtonText
            else text
        // Padding on both sides of an empty spacer gives a gap of 10 + 10 = 20dp before the pill.
        Spacer(Modifier.padding(horizontal = 10.dp))
        GenericPillButtonWithText(
            text = buttonText ?: "",
            // as wide as its label: filling the row, it left the buttons after it (chat, the options) no width
            fillMaxWidth = false,
            onClick = {
                when (viewModel.joinState) {
                    // When an access code is required, the code request replaces the join. Without
                    // a codeRequested object, the join always goes straight through.
                    JoinState.Unjoined -> {
                        if (codeRequested != null) {
                            if (codeRequested.isRequiredAccessCode)
                                // The join paths cast the view model to
                                // ISocialInteractionJoinProvider, so any view model passed in must
                                // also implement it or the click throws ClassCastException.
                                codeRequested.requestAccessCode(context)
                            else
                                (viewModel as ISocialInteractionJoinProvider<Content>).performJoinGroup(
                                    context,
                                    viewModel.content
                                )
                        } else
                            (viewModel as ISocialInteractionJoinProvider<Content>).performJoinGroup(
                                context,
                                viewModel.content
                            )
                    }
                    // The optional callback runs first, then navigation to post creation for this
                    // content's id.
                    JoinState.Joined -> {
                        viewModel.onClickPostButton?.invoke()
                        viewModel.navigationSettings.toCreatePost(CreatePostParameters(viewModel.contentId))
                    }
                    // A pending request opens a dialog whose content comes from the group buttons
                    // content builder, called at once.
                    JoinState.Pending -> {
                        Utility.showBasicOptionsDialog(
                            context,
                            cancel
                        ) { ContentDetailStatsGroupButtonsContent(viewModel, context)() }
                    }
                }
            },
            borderColor = when (viewModel.joinState) {
                // Border, container and content colors each follow the join state. These
                // value-producing whens list only the three states with no else, so a new
                // JoinState value must get a branch in every one.
                JoinState.Unjoined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonBorderColorUnjoined
                JoinState.Joined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonBorderColorJoined
                JoinState.Pending -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonBorderColorPending
            },
            containerColor = when (viewModel.joinState) {
                JoinState.Unjoined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonColorUnjoined
                JoinState.Joined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonColorJoined
                JoinState.Pending -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonColorPending
            },
            contentColor = when (viewModel.joinState) {
                JoinState.Unjoined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonContentColorUnjoined
                JoinState.Joined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonContentColorJoined
                JoinState.Pending -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonContentColorPending
            },
            textStyle = LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonTextStyle,
            shape = LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonShape
        )
        // Drawn only when the post label is showing and the view model also allows messaging.
        if (messageButtonIsVisible) {
            if (viewModel.showMessageButton) {
                // 5dp on each side gives a 10dp gap between pills.
                Spacer(Modifier.padding(horizontal = 5.dp))
                // The chat pill: its icon and its word.
                GenericPillButtonWithText(
                    text = stringResource(id = R.string.chat),
                    fillMaxWidth = false,
                    icon = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonIcon,
                    borderColor = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonBorderColor,
                    contentColor = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonContentColor,
                    containerColor = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonContainerColor,
                    shape = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonShape,
                    onClick = {
                        if (viewModel.isContentTypeAGroupBasedType(viewModel.contentTypeType ?: Type.Undefined)) {
                            // The type is checked again at click time because the click reads the
                            // view model then, not as it was when drawn.
                            viewModel.navigateToChat(viewModel.content)
                        }
                    })
            }
        }

        // The pill appears based on viewModel.teleportUrl, but the click reads
        // content.teleportUrl. A null or blank value there makes the click return early without
        // navigating.
        if (messageButtonIsVisible && !viewModel.teleportUrl.isNullOrBlank()) {
            // Called inside the condition, so the scope lives only while this pill is composed and
            // is cancelled when it leaves. It is then handed to the in-app browser navigation.
            val coroutineScope = rememberCoroutineScope()
            Spacer(Modifier.padding(horizontal = 5.dp))
            GenericPillButtonWithText(
                text = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonText,
                onClick = {
                    val teleportUrl =
                        (viewModel.content.teleportUrl?.takeIf { it.isNotBlank() } ?: return@GenericPillButtonWithText)
                    viewModel.navigationSettings.toInternalBrowser(coroutineScope, teleportUrl, true)
                },
                borderColor = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonBorderColor,
                contentColor = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonContentColor,
                containerColor = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonContainerColor,
                shape = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonShape,
                textStyle = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonTextStyle,
            )
        }
    }
}
