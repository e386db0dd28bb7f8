/*
 * Renders the stats strip of a content detail screen: a rating row, group membership buttons,
 * optional favorited and comment counts, and an overflow button that opens an options dialog
 * chosen by content type. ContentDetailStats reads visibility flags from the stats view model and
 * casts that same object to the rateable and group-info interfaces, so the instance passed in must
 * implement all three or the casts throw. GroupButtons picks between join, post, chat and teleport
 * buttons from the join state and whether the content type is group-based. The private factory
 * functions wrap the *Impl composables into lambdas handed to Utility.showBasicOptionsDialog,
 * capturing strings resolved earlier during composition.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.TextOverTextButton
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.content_detail.interfaces.IContentDetailGroupInfo
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.utility.navigation.defaults.CreatePostParameters

/**
 * Lays out a full-width row with the rating on the left, a weighted spacer, then group buttons,
 * counts and the overflow button in that order.
 */
@Composable
fun ContentDetailStats(
    viewModel: IContentDetailStats,
    viewModelSocial: IContentDetailSocialInteractions,
    viewModelTextPost: IContentHeaderTextPost,
) {
    // Context is read here because the click lambdas below run outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    // Returning here hides the whole row, including group buttons and the overflow menu, not just
    // the counts.
    if (!viewModel.showStats) return

    Row (
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This unchecked cast throws ClassCastException if the stats view model does not also
        // implement IContentRateable; the same holds for IContentDetailGroupInfo in the
        // GroupButtons call.
        RatingRow(viewModel = viewModel as IContentRateable)

        // Weight 1f takes all leftover width, so everything after it is pushed to the right end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))

        GroupButtons(viewModel as IContentDetailGroupInfo)

        // The fixed contentDescription gives accessibility services a stable label no matter what
        // count value is shown.
        if(viewModel.showFavoritedCount) {
            TextOverTextButton(
                textTopValue = viewModel.favoritedCount,
                textBottomValue = stringResource(R.string.favorited),
                modifier = Modifier.semantics { contentDescription = "Favorited counts" },
                textTopColor = LocalThemeTemplate.current.genericsTemplate().text,
                textBottomColor = LocalThemeTemplate.current.genericsTemplate().text,
                textTopSize = 16.sp,
                textBottomSize = 9.sp
            )
        }
        // Same layout as the favorited count: value on top at 16sp, localized label below at 9sp.
        if(viewModel.showCommentsCount) {
            TextOverTextButton(
                textTopValue = viewModel.commentsCount,
                textBottomValue = stringResource(R.string.comments),
                modifier = Modifier.semantics { contentDescription = "Comment counts" },
                textTopColor = LocalThemeTemplate.current.genericsTemplate().text,
                textBottomColor = LocalThemeTemplate.current.genericsTemplate().text,
                textTopSize = 16.sp,
                textBottomSize = 9.sp
            )
        }
        // All dialog labels are resolved here during composition because stringResource is
        // composable and cannot be called from the onClick lambda that builds the dialog.
        if(viewModel.showMoreOptions) {
            val cancelButtonText = stringResource(R.string.cancel)
            val editGroupText = stringResource(R.string.edit_group)
            val sendBroadcastMessageText = stringResource(R.string.send_broadcast_message)
            val flagGroupText = stringResource(R.string.flag_group)
            val leaveText = stringResource(R.string.leave)
            val flagText = stringResource(R.string.flag)
            val deleteText = stringResource(R.string.delete)
            // capitalize with the current Compose locale upper-cases only the first character, so
            // a resource reading "add favorite" would show as "Add favorite".
            val favoriteText = stringResource(R.string.add_favorite).capitalize(androidx.compose.ui.text.intl.Locale.current)
            val unfavoriteText = stringResource(R.string.unfavorite)
            val addToWatchlistText = stringResource(R.string.add_to_watchlist)
            val createNewWatchlistText = stringResource(R.string.create_new_watchlist)
            val editText = stringResource(R.string.edit).capitalize(androidx.compose.ui.text.intl.Locale.current)

            // Empty text gives an icon-only button; fillMaxHeight with intrinsic max width keeps
            // it as tall as the row and only as wide as its content.
            IconTextButton(
                imageIcon = LocalThemeTemplate.current.contentDetailTemplate().overflowButtonIcon,
                text = String(),
                onClick = {
                    when(viewModel.contentTypeType){
                        // Episodes get favorite/unfavorite and watchlist actions, which need both
                        // the social interactions and the stats view model.
                        Type.Episode ->
                            Utility.showBasicOptionsDialog(
                                context = context,
                                dismissText = cancelButtonText,
                                buttons = episodeOptionsContent(context, viewModelSocial, unfavoriteText, favoriteText, addToWatchlistText, createNewWatchlistText, viewModel)
                            )
                        // Six group-like types share one option set built from edit, broadcast,
                        // flag and leave labels.
                        Type.Group, Type.Page, Type.Influencer, Type.Instructor, Type.District, Type.Team ->
                            Utility.showBasicOptionsDialog(
                                context = context,
                                dismissText = cancelButtonText,
                                buttons = groupOptionsContent(viewModelSocial, viewModel, editGroupText, sendBroadcastMessageText, flagGroupText, leaveText, context)
                            )
                        // Posts get only flag and delete, driven by the text-post view model.
                        Type.Post ->
                            Utility.showBasicOptionsDialog(
                                context = context,
                                dismissText = cancelButtonText,
                                buttons = postOptionsContent(viewModelTextPost, flagText, deleteText, context)
                            )
                        // Custom lists combine edit and delete from the text-post view model with
                        // the watchlist actions used for episodes.
                        Type.CustomList ->
                            Utility.showBasicOptionsDialog(
                                context = context,
                                dismissText = cancelButtonText,
                                buttons = customListOptionsContent(viewModelTextPost, context, editText, deleteText, addToWatchlistText, createNewWatchlistText, viewModel, viewModelSocial)
                            )
                        else -> {}
                    }

                },
                modifier = Modifier
                    .fillMaxHeight()
                    .width(IntrinsicSize.Max),
                iconSize = 20.dp,
                fontSize = 9.sp,
                iconColor = LocalThemeTemplate.current.contentDetailTemplate().overflowButtonIconColor
            )
        }
    }
}

/**
 * Shows a primary pill whose label, colors and click follow joinState, plus chat and teleport
 * pills only for members of group-based content; joinText is the label used while unjoined and can
 * be overridden by callers.
 */
@Composable
fun GroupButtons(
    viewModel: IContentDetailGroupInfo,
    joinText: String = stringResource(R.string.join_button_text_default),
){
    // Captured for the join, dialog and navigation callbacks, which run outside composition.
    val context = LocalContext.current

    // A null content type is mapped to Type.Undefined so the group check gets a value; being
    // joined to non-group content does not make isJoinedGroup true.
    val isJoinedGroup = viewModel.isContentTypeAGroupBasedType(viewModel.contentTypeType ?: Type.Undefined) && viewModel.joinState == JoinState.Joined

    // Example: with showJoinButtonContent false but the user joined to a group, showButtons is
    // still true, so members keep post and chat access.
    val showButtons = viewModel.showJoinButtonContent || isJoinedGroup

    if(!showButtons){
        return
    }

    // Resolved here because the Pending click builds a dialog outside composition.
    val cancelText = stringResource(R.string.cancel)

    // Unjoined uses the supplied label; Joined and Pending show the state's displayValue
    // upper-cased, so a displayValue of "Pending" becomes "PENDING".
    val joinButtonText = when (viewModel.joinState) {
        JoinState.Unjoined -> joinText
        else -> viewModel.joinState.displayValue.uppercase()
    }

    // Members of a joined group get the post button instead of the join state
    val groupButtonText = when (isJoinedGroup) {
        // The post label comes from the theme template, not from string resources.
        true -> LocalThemeTemplate.current.groupDetailTemplate().groupPostButtonText
        else -> joinButtonText
    }

    // This is the label the Pending click lambda captures for the dialog's dismiss button.
    val dialogCancelText = cancelText

    // Padding on an empty Spacer yields a fixed gap of 20dp (10dp each side) before the primary
    // button.
    Spacer(modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp))

    // The three when expressions on joinState have no else branch, so each must list every
    // JoinState value and a new state needs a branch in all of them.
    GenericPillButtonWithText(
        text = groupButtonText,
        outlineColor = when (viewModel.joinState) {
            JoinState.Unjoined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonBorderColorUnjoined
            JoinState.Joined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonBorderColorJoined
            JoinState.Pending -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonBorderColorPending
        },
        buttonColor = when (viewModel.joinState) {
            JoinState.Unjoined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonColorUnjoined
            JoinState.Joined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonColorJoined
            JoinState.Pending -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonColorPending
        },
        textColor = when (viewModel.joinState) {
            JoinState.Unjoined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonContentColorUnjoined
            JoinState.Joined -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonContentColorJoined
            JoinState.Pending -> LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonContentColorPending
        },
        fillMaxWidth = false,
        shape = LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonShape,
        textStyle = LocalThemeTemplate.current.groupDetailTemplate().contentDetailStatsGroupsJoinGroupButtonTextStyle,
        onClick = {
            when (viewModel.joinState) {
                // Joining is delegated to the view model with the current content; the label and
                // colors then follow whatever joinState it reports.
                JoinState.Unjoined -> viewModel.performJoinGroup(context, viewModel.content)
                // This branch runs for any joined content, though the label reads as the post
                // button only when isJoinedGroup is true.
                JoinState.Joined -> {
                    // The optional callback fires before navigating to post creation for this
                    // content id.
                    viewModel.onClickPostButton?.invoke()
                    viewModel.navigationSettings.toCreatePost(CreatePostParameters(viewModel.contentId))
                }
                // Pending shows a dialog whose buttons come from pendingJoinContentImpl.
                JoinState.Pending -> {
                    Utility.showBasicOptionsDialog(
                        context = context,
                        dismissText = dialogCancelText,
                        buttons = pendingJoinContent(viewModel, context)
                    )

                }
            }
        }
    )


    // Empty text with a 0sp font makes the chat pill icon-only.
    if(isJoinedGroup) {
        Spacer(modifier = Modifier.padding(horizontal = 5.dp, vertical = 0.dp))

        GenericPillButtonWithText(
            text = String(),
            fontSize = 0.sp,
            icon = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonIcon,
            outlineColor = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonBorderColor,
            buttonColor = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonContainerColor,
            textColor = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonContentColor,
            fillMaxWidth = false,
            shape = LocalThemeTemplate.current.groupDetailTemplate().groupChatButtonShape,
            onClick = {
                if (viewModel.isContentTypeAGroupBasedType(viewModel.contentTypeType ?: Type.Undefined)) {
                    // The type is checked again before navigating, although the button is only
                    // shown when isJoinedGroup already holds.
                    viewModel.navigateToChat(viewModel.content)
                }
            }
        )

    }
    // The teleport pill appears only for group members whose view model exposes a non-blank
    // teleportUrl.
    if(isJoinedGroup && !viewModel.teleportUrl.isNullOrBlank()){
        // Called inside the condition, so the scope exists only while this branch is composed and
        // is cancelled when it leaves composition.
        val coroutineScope = rememberCoroutineScope()
        Spacer(modifier = Modifier.padding(horizontal = 5.dp, vertical = 0.dp))

        GenericPillButtonWithText(
            text = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonText,
            outlineColor = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonBorderColor,
            buttonColor = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonContainerColor,
            textColor = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonContentColor,
            fillMaxWidth = false,
            shape = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonShape,
            textStyle = LocalThemeTemplate.current.groupDetailTemplate().groupTeleportButtonTextStyle,
            onClick = {
                viewModel.content.teleportUrl?.let { teleportUrl ->
                    if(teleportUrl.isNotBlank()) {
                        // The URL is read from viewModel.content rather than
                        // viewModel.teleportUrl, so it is checked for null and blank again before
                        // being opened in the internal browser with the composition scope.
                        viewModel.navigationSettings.toInternalBrowser.invoke(
                            coroutineScope,
                            teleportUrl,
                            true
                        )
                    }
                }
            }
        )
    }

}


/**
 * Each factory returns a composable lambda rather than composing directly, so the caller can pass
 * the button content to showBasicOptionsDialog, which composes it.
 */
private fun episodeOptionsContent(
    context: Context,
    interactions: IContentDetailSocialInteractions,
    unfavoriteText: String,
    favoriteText: String,
    addToWatchlistText: String,
    createNewWatchlistText: String,
    stats: IContentDetailStats
): @Composable () -> Unit = {
    episodeOptionsContentImpl(context, interactions, unfavoriteText, favoriteText, addToWatchlistText, createNewWatchlistText, stats)
}

/**
 * Parameter order differs from the Impl-independent call site convention: context comes last here,
 * so callers must match this order.
 */
private fun groupOptionsContent(
    interactions: IContentDetailSocialInteractions,
    stats: IContentDetailStats,
    editGroupText: String,
    sendBroadcastMessageText: String,
    flagGroupText: String,
    leaveText: String,
    context: Context
): @Composable () -> Unit = {
    groupOptionsContentImpl(interactions, stats, editGroupText, sendBroadcastMessageText, flagGroupText, leaveText, context)
}

/**
 * Post options need only the text-post view model, the flag and delete labels, and the context.
 */
private fun postOptionsContent(
    post: IContentHeaderTextPost,
    flagText: String,
    deleteText: String,
    context: Context,
): @Composable () -> Unit = {
    postOptionsContentImpl(post, flagText, deleteText, context)
}

/**
 * Here context is the second parameter, and both the text-post and social view models are passed
 * through unchanged.
 */
private fun customListOptionsContent(
    post: IContentHeaderTextPost,
    context: Context,
    editText: String,
    deleteText: String,
    addToWatchlistText: String,
    createNewWatchlistText: String,
    stats: IContentDetailStats,
    interactions: IContentDetailSocialInteractions
): @Composable () -> Unit = {
    customListOptionsContentImpl(post, context, editText, deleteText, addToWatchlistText, createNewWatchlistText, stats, interactions)
}

/**
 * Used only from the Pending click in GroupButtons; the lambda keeps the group-info view model and
 * context for the dialog buttons.
 */
private fun pendingJoinContent(
    viewModel: IContentDetailGroupInfo,
    context: Context
): @Composable () -> Unit = {
    pendingJoinContentImpl(viewModel, context)
}
