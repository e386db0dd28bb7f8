/*
 * Renders a paged list of comments with Jetpack Compose, either as a standalone composable or as
 * one item inside an enclosing lazy list, together with a tap-to-comment box and a comment editor.
 * CommentUI and CommentUILazyItem keep the list scroll state on the ContentDetailRowContent,
 * reload its paged items when the comment view model asks for a refresh, and then pass those items
 * to ShowComments. ShowComments lays out a LazyColumn of comment cards, with an optional composer
 * above or below it. ComposeMessageBox is an inert box that switches the view model's
 * editingComment flag on when tapped, while CommentEdit is the live editor bound to commentText
 * that creates or edits a comment through the view model. Apart from the keyboard flag in
 * CommentEdit, all shared state lives on the view model and row content objects, not in local
 * Compose state.
 */
package com.altazo.views.ui.comment

import com.altazo.common.compose.ui.theme.templates.shared.commentui.CommentWidgetTemplate
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.altazo.app_common.ui.AutoFocusTextField3
import com.altazo.app_common.ui.tags.ITaggable
import com.altazo.app_common.ui.tags.TaggableTextField
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun CommentUI(
    modifier: Modifier,
    viewModel: IUsesMasterNavigationSettings,
    viewModelRepositories: IUsesCommentRepository,
    viewModelComment: ICommentEditable,
    viewModelIDisplayContent: IDisplayContent,
    myListsRowContent: ContentDetailRowContent,
    scope: CoroutineScope,
    composeAtTop: Boolean = true
) {

    // The list state is created only when the row content has none yet and is then stored on it,
    // so ShowComments and later compositions scroll the same LazyListState.
    if (!myListsRowContent.isLazyListStateInitialized())
        myListsRowContent.lazyListState = rememberLazyListState()

    // LaunchedEffect is keyed on Unit, so the reload starts once each time this branch enters
    // composition rather than on every recomposition while requiresRefresh stays true.
    if (viewModelComment.requiresRefresh) {
        LaunchedEffect(Unit) {
            launch(Dispatchers.Main) {
                refreshComments(myListsRowContent, viewModelComment)
            }
        }
    }

    // The index is fixed at 0 and hideComposer keeps its default of true, so only the comment list
    // is drawn here; composeAtTop is passed on but only matters when hideComposer is false.
    ShowComments(
        modifier,
        myListsRowContent,
        viewModel,
        viewModelRepositories,
        viewModelComment,
        myListsRowContent.lazyPagingItems,
        myListsRowContent.lazyListState,
        0,
        viewModelIDisplayContent,
        composeAtTop = composeAtTop
    )

    // This is called directly in composition after the list, so it runs on every recomposition of
    // CommentUI.
    myListsRowContent.defaultLoadStateListener()

}

/**
 * Follows the same flow as CommentUI, but wrapped in a single item so that the comments can sit
 * inside an outer LazyColumn's scope; the list state and refresh logic run inside that item's
 * composition.
 */
fun LazyListScope.CommentUILazyItem(
    modifier: Modifier,
    viewModel: IUsesMasterNavigationSettings,
    viewModelRepositories: IUsesCommentRepository,
    viewModelComment: ICommentEditable,
    viewModelIDisplayContent: IDisplayContent,
    myListsRowContent: ContentDetailRowContent,
    scope: CoroutineScope,
    composeAtTop: Boolean = true
) {
    item {
        if (!myListsRowContent.isLazyListStateInitialized())
            myListsRowContent.lazyListState = rememberLazyListState()

        // Unlike CommentUI, the reload is not moved to Dispatchers.Main here; it runs in the
        // LaunchedEffect's own coroutine context, which comes from the composition.
        if (viewModelComment.requiresRefresh) {
            LaunchedEffect(Unit) {
                refreshComments(myListsRowContent, viewModelComment)
            }
        }

        ShowComments(
            modifier,
            myListsRowContent,
            viewModel,
            viewModelRepositories,
            viewModelComment,
            myListsRowContent.lazyPagingItems,
            myListsRowContent.lazyListState,
            0,
            viewModelIDisplayContent,
            composeAtTop = composeAtTop
        )

        myListsRowContent.defaultLoadStateListener()

    }
}

@Composable
private fun RefreshCommentsList(
    viewModelComment: ICommentEditable,
    myListsRowContent: ContentDetailRowContent
) {
    // Unlike refreshComments, this reloads during composition itself rather than in an effect, on
    // every composition in which requiresRefresh is true.
    if (viewModelComment.requiresRefresh) {
        myListsRowContent.refreshLazyPagingItems()
        viewModelComment.CommentsRefreshed(true)
    }
}

@Composable
fun ShowComments(
    modifier: Modifier,
    section: ContentDetailRowContent,
    viewModel: IUsesMasterNavigationSettings,
    viewModelRepositories: IUsesCommentRepository,
    viewModelComment: ICommentEditable,
    lazyFeedItems: LazyPagingItems<ISourceItem>,
    rowLazyListState: LazyListState,
    index: Int,
    contentDisplay: IDisplayContent,
    composeAtTop: Boolean = true,
    hideComposer: Boolean = true
) {

    // -- Rows
    //
    Column(modifier = modifier) {

        // -- Message composition box
        // 
        if (composeAtTop && !hideComposer)
            // The composer is drawn above the list only when composeAtTop is true and hideComposer
            // is false; the matching check below covers the "below" case, so at most one composer
            // appears.
            ComposeMessageBox(viewModelComment)

        // -- Feed rows
        //
        LazyColumn(
            modifier = Modifier
                .weight(1f),
            state = rowLazyListState
        ) {
            // One lazy row exists per current paged item count. For example, with 3 loaded or
            // placeholder items, rowIndex takes the values 0, 1 and 2, and each row reads its own
            // item from lazyFeedItems inside commentRow.
            items(lazyFeedItems.itemCount) { rowIndex ->
                commentRow(
                    lazyFeedItems,
                    index,
                    viewModel,
                    viewModelRepositories,
                    contentDisplay,
                    viewModelComment,
                    section,
                    rowIndex
                )
            }
        }

        // -- Message composition box
        // 
        if (!composeAtTop && !hideComposer)
            // For example, with composeAtTop false and hideComposer false, the list takes the
            // remaining height through weight(1f) and this composer sits under it.
            ComposeMessageBox(viewModelComment)
    }


}

@Composable
private fun ComposeMessageBox(viewModelComment: ICommentEditable) {
    // -- Comments composer
    //

    val viewTheme = LocalThemeTemplate.current.commentWidgetTemplate()

    // The box is shown only while no comment is being edited; setting editingComment to true on
    // tap removes it on the next composition in which this flag is read.
    if (!viewModelComment.editingComment) {

        Surface(color = viewTheme.commentEditSurfaceColor) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .clickable {
                        // The inner check means repeated taps write the flag only once, on the
                        // first tap.
                        if (!viewModelComment.editingComment) {
                            viewModelComment.editingComment = true
                        }
                    },
                verticalAlignment = Alignment.Top
            ) {
                // The field is disabled, read-only and always empty, with a no-op onValueChange
                // and onSend, so it only shows the placeholder; a tap on the surrounding Row is
                // what starts editing.
                AutoFocusTextField3(
                    modifier = Modifier
                        .padding(horizontal = 2.dp, vertical = 2.dp)
                        .weight(1f)
                        .background(
                            viewTheme.commentEditInputBgColor,
                            viewTheme.commentEditInputBgShape
                        )
                        .border(
                            2.dp,
                            viewTheme.commentEditInputBgBorderColor,
                            shape = viewTheme.commentEditInputBgShape
                        ),
                    value = "",
                    onValueChange = { },
                    enabled = false,
                    readOnly = true,
                    placeholder = { messageBoxPlaceholder(viewTheme) },
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = viewTheme.commentEditInputTextColor,
                        unfocusedTextColor = viewTheme.commentEditInputTextColor,
                        disabledTextColor = viewTheme.commentEditInputTextColor,
                        errorTextColor = viewTheme.commentEditInputTextColor,

                        focusedContainerColor = viewTheme.commentEditInputContainerColor,
                        unfocusedContainerColor = viewTheme.commentEditInputContainerColor,
                        disabledContainerColor = viewTheme.commentEditInputContainerColor,
                        errorContainerColor = viewTheme.commentEditInputContainerColor,

                        cursorColor = viewTheme.commentEditInputCursorColor,
                        focusedIndicatorColor = viewTheme.commentEditInputFocusedIndicatorColor,
                        unfocusedIndicatorColor = viewTheme.commentEditInputUnfocusedIndicatorColor,
                        disabledIndicatorColor = viewTheme.commentEditInputDisabledIndicatorColor,
                        errorIndicatorColor = viewTheme.commentEditInputErrorIndicatorColor
                    ),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        autoCorrect = true,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Send
                    ),
                    keyboardActions = KeyboardActions(
                        onSend = {
                        }

                    )
                )

                // -- Send label
                //
                Box(
                    modifier = Modifier
                        .padding(10.dp)
                        .background(Color.Transparent), contentAlignment = Alignment.Center
                ) {
                    // This label sits in a plain Box with no click handler and is drawn at 40%
                    // alpha of the send colour, so it only hints at the action.
                    Text(
                        text = stringResource(id = R.string.send),
                        modifier = Modifier.padding(10.dp),
                        color = viewTheme.commentEditInputSendTextColor.copy(0.4f)
                    )
                }

            }
        }

    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CommentEdit(
    modifier: Modifier = Modifier,
    viewModelComment: ICommentEditable,
    requester: FocusRequester,
    placeholderText: String = LocalThemeTemplate.current.commentWidgetTemplate().commentEditInputPlaceholderText
) {
    // This is the same template that the placeholderText default is read from, so the colours and
    // placeholder come from one theme unless a caller passes its own text.
    val viewTheme = LocalThemeTemplate.current.commentWidgetTemplate()

    // The controller can be null, which is why it is used below only through a safe call.
    val localKeyboard = LocalSoftwareKeyboardController.current
    // Remembers whether the keyboard was visible on the last pass, so that the branches below act
    // only on a change. Example: the keyboard opens, so the flag goes from false to true; the
    // keyboard closes, so the flag goes back to false, freeFocus is called and this pass returns;
    // on the next pass both values are false and the editor draws normally.
    val imeIsVisible = remember { mutableStateOf<Boolean>(false) }

    // Release focus once the keyboard has been dismissed
    //
    if (!WindowInsets.isImeVisible && imeIsVisible.value) {
        // Returning here skips the whole Surface, so nothing of the editor is drawn in the pass
        // where the keyboard-hidden change is first seen.
        imeIsVisible.value = false
        requester.freeFocus()
        return
    } else if (WindowInsets.isImeVisible && !imeIsVisible.value) {
        imeIsVisible.value = true
    }

    Surface(
        modifier = modifier,
        shape = viewTheme.commentEditSurfaceShape,
        color = viewTheme.commentEditSurfaceColor
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This cast requires the comment view model to also implement ITaggable and throws
            // ClassCastException otherwise. The text is bound both ways to commentText, so the
            // view model holds the draft, and the focusRequester modifier links this field to the
            // caller's requester.
            TaggableTextField(
                viewModel = viewModelComment as ITaggable,
                value = viewModelComment.commentText,
                onValueChange = { viewModelComment.commentText = it },
                modifier = Modifier
                    .padding(horizontal = 2.dp, vertical = 2.dp)
                    .background(
                        viewTheme.commentEditInputBgColor,
                        viewTheme.commentEditInputBgShape
                    )
                    .border(
                        2.dp,
                        viewTheme.commentEditInputBgBorderColor,
                        shape = viewTheme.commentEditInputBgShape
                    )
                    .weight(1f)
                    .focusRequester(requester),
                placeholder = {
                    commentEditPlaceholder(placeholderText, viewTheme)
                },
                colors = TextFieldDefaults.colors(
                    focusedTextColor = viewTheme.commentEditInputTextColor,
                    unfocusedTextColor = viewTheme.commentEditInputTextColor,
                    disabledTextColor = viewTheme.commentEditInputTextColor,
                    errorTextColor = viewTheme.commentEditInputTextColor,

                    focusedContainerColor = viewTheme.commentEditInputContainerColor,
                    unfocusedContainerColor = viewTheme.commentEditInputContainerColor,
                    disabledContainerColor = viewTheme.commentEditInputContainerColor,
                    errorContainerColor = viewTheme.commentEditInputContainerColor,

                    cursorColor = viewTheme.commentEditInputCursorColor,
                    focusedIndicatorColor = viewTheme.commentEditInputFocusedIndicatorColor,
                    unfocusedIndicatorColor = viewTheme.commentEditInputUnfocusedIndicatorColor,
                    disabledIndicatorColor = viewTheme.commentEditInputDisabledIndicatorColor,
                    errorIndicatorColor = viewTheme.commentEditInputErrorIndicatorColor
                ),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Default
                ),
                keyboardActions = KeyboardActions(
                    onSend = {

                    }
                ),
                scope = rememberCoroutineScope()
            )

            // LocalContext.current can only be read during composition, so it is captured here for
            // use in the non-composable onClick below.
            val localContext = LocalContext.current

            // -- Edit buttons
            //
            TextButton(
                onClick = {
                    if (viewModelComment.editComment == null)
                        viewModelComment.CreateComment(localContext)
                    else {
                        // A null editComment selects creating a new comment; otherwise the comment
                        // being edited is passed back, read again with !!. In both cases the
                        // keyboard is then hidden.
                        viewModelComment.EditComment(localContext, viewModelComment.editComment!!)
                    }
                    localKeyboard?.hide()

                }, modifier = Modifier.background(Color.Transparent)
            ) {
                // The button label follows the same editComment check as the click handler, so
                // "save" always pairs with EditComment and "send" with CreateComment.
                commentEditButtonLabel(viewTheme, viewModelComment)
            }


        }
    }
}

/**
 * Asks the row content to reload its comment pages and reports the refresh as done, so the same
 * request is not acted on again. Runs outside composition (from a coroutine).
 */
private fun refreshComments(
    myListsRowContent: ContentDetailRowContent,
    viewModelComment: ICommentEditable
) {
    // The order matters: the paged items are reloaded first, and the refresh is then reported
    // done.
    myListsRowContent.refreshLazyPagingItems()
    viewModelComment.CommentsRefreshed(true)
}

/**
 * One row of the comment list: the comment at rowIndex drawn as a comment card. A placeholder
 * (page not loaded yet) or an item holding no comment draws nothing.
 */
@Composable
private fun commentRow(
    lazyFeedItems: LazyPagingItems<ISourceItem>,
    index: Int,
    viewModel: IUsesMasterNavigationSettings,
    viewModelRepositories: IUsesCommentRepository,
    contentDisplay: IDisplayContent,
    viewModelComment: ICommentEditable,
    section: ContentDetailRowContent,
    rowIndex: Int
) {
    // The safe cast followed by the elvis return makes a not-yet-loaded row and a non-comment item
    // draw nothing, instead of failing.
    val comment = lazyFeedItems[rowIndex]?.content as? com.altazo.app_common.datamodel.comment.Comment ?: return
    // The activity, comment and account repositories must be non-null when a comment row is drawn,
    // or the !! throws. The ad repository is passed on as it is.
    com.altazo.views.ui.card.CommentCardCell(
        mainViewModel = viewModelComment,
        comment = comment,
        loggedInUserProvider = viewModelComment.loggedInUserProvider,
        activityRepository = viewModelRepositories.activityRepository!!,
        commentRepository = viewModelRepositories.commentRepository!!,
        accountRepository = viewModelRepositories.accountRepository!!,
        repository = viewModelRepositories.adRepository,
        navigationSettings = viewModel.navigationSettings,
        contentDisplay = contentDisplay
    )
}

/**
 * Placeholder of the tap-to-comment box: the theme's placeholder text in its placeholder colour.
 */
@Composable
private fun messageBoxPlaceholder(viewTheme: CommentWidgetTemplate) {
    // This placeholder uses the theme's text directly, whereas CommentEdit's placeholder can be
    // overridden by its caller.
    Text(
        text = viewTheme.commentEditInputPlaceholderText,
        color = viewTheme.commentEditInputPlaceholderTextColor
    )
}

/**
 * Placeholder of the comment editor: the given text in the theme's placeholder colour.
 */
@Composable
private fun commentEditPlaceholder(placeholderText: String, viewTheme: CommentWidgetTemplate) {
    Text(
        text = placeholderText,
        color = viewTheme.commentEditInputPlaceholderTextColor
    )
}

/**
 * Label of the editor's button: "save" while an existing comment is edited, "send" for a new one.
 */
@Composable
private fun commentEditButtonLabel(viewTheme: CommentWidgetTemplate, viewModelComment: ICommentEditable) {
    // R.string.send is the same string that ComposeMessageBox shows in its inactive label.
    Text(
        text = stringResource(if (viewModelComment.editComment == null) R.string.send else R.string.save),
        color = viewTheme.commentEditInputSendTextColor
    )
}

