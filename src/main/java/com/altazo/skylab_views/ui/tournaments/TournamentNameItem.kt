/*
 * Draws the tournament title row of a lazy list: an editable text field bound to the view model's
 * title, followed by a themed divider. The field attaches the tournamentNameInput requester and
 * names tournamentAbout as its next focus target. The description row attaches that same
 * tournamentAbout requester, so pressing Next here moves focus into the description field.
 */
package com.altazo.skylab_views.ui.tournaments

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.tournament.TournamentManagementTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

/**
 * Bundles the view model, theme and the two focus requesters that link this field to the
 * description field.
 */
internal data class TournamentNameItem(
    private val viewModel: ITournamentManagementViewModel,
    private val viewTheme: TournamentManagementTemplate,

    private val tournamentNameInput: FocusRequester,
    private val tournamentAbout: FocusRequester,

    private  val focusManager: FocusManager

) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The item scope supplies animateItem, so the row animates when the list adds, removes or
        // moves it.
        with(scope) {
            // The extra 20 dp top padding sets this first field apart from what sits above it. The
            // keyboard shows a Next key, and onNext asks the focus manager to move on, which
            // follows the next target set in focusProperties.
            EditableProfileData(
                modifier = Modifier
                    .padding(
                        top = 20.dp,
                        end = 16.dp
                    )
                    .animateItem(),
                value = viewModel.editableTournamentTitle,
                onValueChange = {viewModel.editableTournamentTitle = it},
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                label = viewTheme.titleFieldLabelText,
                labelColor = LocalContentColor.current,
                placeholder = viewTheme.titleFieldPlaceholderText,
                placeholderColor = LocalContentColor.current,
                focusRequester = tournamentNameInput,
                focusProperties = { next = tournamentAbout  },
                onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                },
                onDone = { focusManager.clearFocus() }
            )
            // The divider uses the same theme values as the description row, so both rows are
            // separated in the same way.
            SectionsDivider(
                visible = viewTheme.showDivider,
                bottomPadding = viewTheme.verticalPaddingDivider,
                topPadding = viewTheme.verticalPaddingDivider,
                color = viewTheme.colorDivider,
                thickness = viewTheme.thicknessDivider,
            )
        }
    }

}
