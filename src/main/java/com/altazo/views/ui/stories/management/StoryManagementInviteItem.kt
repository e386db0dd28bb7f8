/*
 * Renders the story's add-collaborators entry as a themed icon button that opens a two-choice
 * dialog. One choice navigates to in-app user selection, starting from the current collaborators.
 * The other launches shareStoryInvite on the view model's coroutine scope to send an invite
 * outside the app. A divider follows the button only when the theme's showOwner flag is set.
 */
package com.altazo.views.ui.stories.management

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryManagementThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.R
import com.altazo.views.utility.navigation.defaults.UserSelectionParameters

import kotlinx.coroutines.launch

/**
 * Theme, context and state are injected once; the context is used both to show the options dialog
 * and, through shareStoryInvite, to start the share activity.
 */
class StoryManagementInviteItem(
    private val viewTheme: StoryManagementThemeTemplate,
    private val context: Context,
    private val uiState: StoryManagementState
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Resolved during composition so the button's click callback, which cannot call the
        // composable stringResource, can pass it as the dialog's dismiss text.
        val cancel = stringResource(id = R.string.cancel)
        Spacer(modifier = Modifier.height(0.dp))
        IconTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            icon = viewTheme.addCollaboratorsIcon,
            iconColor = viewTheme.addCollaboratorsIconColor,
            title = viewTheme.addCollaboratorsText,
            titleColor = viewTheme.addCollaboratorsTextColor,
            background = Color.Transparent,
            padding = PaddingValues(
                start = 16.dp,
                top = 15.dp,
                bottom = 15.dp
            ),
            buttonAlignment = Alignment.Start,
            enabled = true
        ) {
            // with(Utility) brings the showBasicOptionsDialog extension on Context into scope for
            // the click handler.
            with(Utility) {
                context.showBasicOptionsDialog(dismissButtonText = cancel, content = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Passes the current collaborators as the selected users under the
                        // CONTRIBUTORS list ID, so the selection screen starts from who is already
                        // invited.
                        SimpleBasicOptionsButton(
                            context = context,
                            text = "Inside the app",
                            onClick = {
                                uiState.viewModel.navigationSettings.toUserSelection(
                                    UserSelectionParameters(
                                        selectedUsers = uiState.collaboratorsList,
                                        selectionListID = "CONTRIBUTORS",
                                        -1L,
                                        emptyList(),
                                        emptyList()
                                    )
                                )
                            }
                        )
                        // shareStoryInvite suspends, so it needs a coroutine; if the view model is
                        // not an IViewModelScope or its scope is null, the safe calls skip the
                        // launch and the tap does nothing.
                        SimpleBasicOptionsButton(
                            context = context,
                            text = "Outside the app",
                            onClick = {
                                (uiState.viewModel as? IViewModelScope)?.scope?.launch {
                                    shareStoryInvite(
                                        uiState,
                                        context
                                    )
                                }
                            }
                        )
                    }
                })
            }
        }
        Spacer(modifier = Modifier.height(0.dp))
        // Whether the divider appears depends only on the theme's showOwner flag, not on any
        // state.
        if (viewTheme.showOwner) {
            divider()
        }
    }
}
