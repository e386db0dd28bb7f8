/*
 * Renders one comment as a card. The entry composable copies the caller's editing view model,
 * comment, navigation settings and content display into a per-comment CommentCardCellViewModel,
 * then draws the author row with the message and a relative timestamp nested under it, plus a
 * "more" button. Message text is annotated so that taps on URL and @mention spans go to the
 * internal browser or to profile navigation. The "more" button opens an options dialog: the
 * comment's owner gets edit and delete actions, which are handed to the editing view model, and
 * anyone else gets report actions for the comment and its author. The content composables read
 * everything from the view model, so it must be filled in before they run.
 */
package com.altazo.views.ui.card

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.text.ClickableTextType
import com.altazo.common.compose.ui.text.getClickableTextType
import com.altazo.common.compose.ui.text.getTextWithHighlightAndClickSupport
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.utility.DefaultStringResourceProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun CommentCardCell(
    mainViewModel: ICommentEditable,
    comment: Comment,
    loggedInUserProvider: ILoggedInUserProvider,
    provider: IStringResourceProvider? = DefaultStringResourceProvider(LocalContext.current),
    activityRepository: ActivityRepository,
    commentRepository: CommentRepository,
    accountRepository: AccountRepository,
    repository: AdRepository?,
    navigationSettings: MasterNavigationSettings,
    contentDisplay: IDisplayContent
) {
    // Stops without drawing anything when the hosting lifecycle is already DESTROYED, so no view
    // model is fetched or changed for a screen that is being torn down.
    if (LocalLifecycleOwner.current.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }

    // Keying by comment id gives each comment its own view model instance in the owning store, so
    // cells in a list don't share state. For example, ids 7 and 8 map to "CommentCardCell:7" and
    // "CommentCardCell:8"; without a key, every cell would get the same instance.
    val model: CommentCardCellViewModel = hiltViewModel(key = "CommentCardCell:${comment.id}")
    // These assignments rerun on every recomposition, so the view model always holds the latest
    // arguments. They must come before CommentCardCellContent, which reads them.
    model.mainViewModel = mainViewModel
    model.comment = comment
    model.navigationSettings = navigationSettings
    model.contentDisplay = contentDisplay

    model.DefaultLoadingDialogImpl(LocalContext.current)

    CommentCardCellContent(viewModel = model)
}

@Composable
private fun CommentCardCellContent(viewModel: CommentCardCellViewModel) {
    // Colours come from the theme's comment card template, and both elevations are zero, so the
    // card draws flat with no shadow.
    Surface(
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clickable {  },
        color = LocalThemeTemplate.current.commentCardTemplate().commentCardSurfaceColor,
        contentColor = LocalThemeTemplate.current.commentCardTemplate().commentCardContentColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the user row all the width the more button leaves, which keeps
                // the button pinned at the row's end.
                UserRow(
                    modifier = Modifier.weight(1f),
                    userId = viewModel.comment.owner.id,
                    photoUrl = viewModel.comment.owner.photoUrl,
                    userName = viewModel.comment.owner.fullname(),
                    userHandle = viewModel.comment.owner.handle,
                    isVerified = viewModel.comment.owner.isVerified,
                    iconSize = LocalThemeTemplate.current.commentCardTemplate().commentCardUserRowIconSize,
                    handleTextSize = LocalThemeTemplate.current.commentCardTemplate().commentCardUserRowHandleTextSize,
                    nameTextSize = LocalThemeTemplate.current.commentCardTemplate().commentCardUserRowNameTextSize,
                    onClick = { _ ->
                        viewModel.navigationSettings?.let {
                            // Profile navigation needs both navigationSettings and its
                            // navigateToProfile callback; if either is null, tapping the author
                            // does nothing.
                            val toProfile = it.navigateToProfile?.toProfile
                            if (toProfile != null) {
                                toProfile(viewModel.comment.owner.id)
                            }
                        }
                    },
                    location = UserRowContentLocation.UnderTextNoHeightConstrait,
                    content = {
                        Column {
                            // The message and timestamp are passed as the row's content slot,
                            // placed as UserRowContentLocation.UnderTextNoHeightConstrait directs.
                            ShowCommentMessage(viewModel)
                            ShowCommentDateTime(viewModel)
                        }
                    })

                ShowCommentMoreButton(viewModel)
            }
        }
    }
}

@Composable
fun ShowCommentMoreButton(viewModel: CommentCardCellViewModel) {
    // The Context and dismiss text are read here during composition, because ShowOverflowOptions
    // is a plain function called from a click handler, where LocalContext and stringResource
    // cannot be read.
    val context = LocalContext.current
    val dismissText = stringResource(R.string.cancel)
    IconButton({
        ShowOverflowOptions(viewModel, context, dismissText)
    }) {
        // the picture with its word under it
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                painterResource(R.drawable.baseline_more_vert_24),
                "More button"
            )
            Text(stringResource(R.string.more), fontSize = 10.sp, lineHeight = 12.sp)
        }
    }
}

/**
 * Not a composable itself. The buttons lambdas it passes to Utility.showBasicOptionsDialog call
 * composables, which is why LocalContext.current and stringResource are used inside them.
 */
fun ShowOverflowOptions(viewModel: CommentCardCellViewModel, context: Context, dismissText: String)
{
    // The ownership check picks one of two dialogs. The return at the end of this branch keeps the
    // report dialog from opening as well.
    if (viewModel.isCommentOwnedByLoggedInUser())
    {
        Utility.showBasicOptionsDialog(
                context = context,
                dismissText = dismissText,
                buttons = {
                    Column(modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start)
                    {
                        // Edit does not change the comment here. It loads the comment into
                        // mainViewModel's editComment and commentText, with the message as an
                        // AnnotatedString, then sets editingComment, leaving the editing flow to
                        // that view model. If mainViewModel is null, every step is skipped.
                        Utility.SimpleBasicOptionsButton(
                                modifier =  Modifier.padding(vertical = 20.dp),
                                context = LocalContext.current,
                                buttonText = stringResource(R.string.edit_comment),
                                onClick = {
                                    val content = viewModel.content
                                    viewModel.mainViewModel?.editComment = content
                                    viewModel.mainViewModel?.commentText = AnnotatedString(content.commentMessage)
                                    viewModel.mainViewModel?.editingComment = true
                                }
                        )

                        // Deletion goes to mainViewModel with the dialog's Context and the current
                        // comment; the safe call skips it when mainViewModel is null.
                        Utility.SimpleBasicOptionsButton(
                                modifier = Modifier.padding(vertical = 20.dp),
                                context = LocalContext.current,
                                buttonText = stringResource(R.string.delete_comment),
                                onClick = {
                                    viewModel.mainViewModel?.DeleteComment(context, viewModel.content)
                                }
                        )
                    }
                }
        )

        return
    }

    Utility.showBasicOptionsDialog(
            context = context,
            dismissText = dismissText,
            buttons = {
                Column(modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start)
                {
                    // The crossfade switches between the report button and an "already reported"
                    // label, which has no click handler, whenever the comment's isFlagged value
                    // changes. For example, once flagComment sets the flag, the button fades into
                    // the label.
                    Crossfade(
                            targetState = viewModel.content.isFlagged,
                    ) {
                        when (it) {
                            true -> Utility.SimpleDisplayTextOptionsButton(
                                    modifier = Modifier.padding(vertical = 20.dp),
                                    context = LocalContext.current,
                                    buttonText = stringResource(R.string.already_reported_comment),
                                    buttonTextColor = 0L,
                            )

                            false -> Utility.SimpleBasicOptionsButton(
                                    modifier = Modifier.padding(vertical = 20.dp),
                                    context = LocalContext.current,
                                    buttonText = stringResource(R.string.report_comment),
                                    onClick = {
                                        viewModel.flagComment(viewModel.content)
                                    }
                            )
                        }
                    }

                    // The author toggle follows the same pattern, keyed on owner.isFlagged. It is
                    // independent of the comment toggle, so a comment can show as reported while
                    // its author can still be reported.
                    Crossfade(
                            targetState = viewModel.content.owner.isFlagged,
                    ) {
                        when (it) {
                            true -> Utility.SimpleDisplayTextOptionsButton(
                                    modifier =  Modifier.padding(vertical = 20.dp),
                                    context = LocalContext.current,
                                    buttonText = stringResource(R.string.already_reported_user),
                                    buttonTextColor = 0,
                            )

                            false -> {
                                Utility.SimpleBasicOptionsButton(
                                        modifier = Modifier.padding(vertical = 20.dp),
                                        context = LocalContext.current,
                                        buttonText = stringResource(R.string.report_user),
                                        onClick = {
                                            viewModel.flagUser(viewModel.content.owner)
                                        }
                                )
                            }
                        }
                    }
                }
            }
    )
}

@Composable
fun ShowCommentMessage(viewModel: CommentCardCellViewModel) {
    viewModel.content.let { comment ->
        val message = comment.commentMessage

        // The span tags set here are used twice in the click handler below: once to choose the
        // type, and once as the value passed on (the URL or the mention).
        val textWithHighlight = getTextWithHighlightAndClickSupport(message)
        // The click gives a character offset, and getStringAnnotations(it, it) returns the spans
        // covering that offset. Only the first span is used. Taps on plain text find no span and
        // do nothing, and span types other than Url and AtMention are ignored.
        ClickableText(
                text = textWithHighlight,
                style = LocalThemeTemplate.current.commentCardTemplate().commentCardMessageTextStyle,
                onClick = {
                    textWithHighlight.getStringAnnotations(it, it)
                            .firstOrNull()?.let { span ->
                                when (getClickableTextType(span.tag)) {
                                    ClickableTextType.Url -> {
                                        // Opens the tag in the internal browser, using the view
                                        // model's scope.
                                        viewModel.navigationSettings!!.toInternalBrowser!!.invoke(viewModel.scope, span.tag, true)
                                    }
                                    ClickableTextType.AtMention -> {
                                        // The mention tag goes to the view model, which handles
                                        // the profile lookup and navigation.
                                        viewModel.navigateToProfile(span.tag)
                                    }
                                    else -> {}
                                }
                            }
                })
    }
}

@Composable
fun ShowCommentDateTime(viewModel: CommentCardCellViewModel) {
    // The relative time string is only recomputed when this composable recomposes, so the shown
    // text does not advance on its own while the card stays on screen.
    val timeDistance = viewModel.timeAgo(LocalContext.current)
    ShowTimestamp(timestampString = timeDistance, style = LocalThemeTemplate.current.commentCardTemplate().commentCardCommentDateTimeTextStyle)
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewCommentCardCell() {
    val localContext = LocalContext.current

    // Gives the theme template a lambda that supplies the preview Context's resources.
    IThemeTemplate.setResources { localContext.resources }

    Surface(color = Color.Black) {
    }
}
