/*
 * Draws the tournament description row of a lazy list: an editable text field bound to the view
 * model's description, followed by a themed divider. The field attaches the tournamentAbout
 * requester, which the title row names as its next focus target. This field then names handleInput
 * as its own next target, so focus runs from title to description to handle.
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
 * Bundles the view model, theme and focus objects so the row can be called like a function from an
 * item block.
 */
internal data class TournamentDescriptionItem(
    private val viewModel: ITournamentManagementViewModel,
    private val viewTheme: TournamentManagementTemplate,
    private val tournamentAbout: FocusRequester,
    private val handleInput: FocusRequester,
    private  val focusManager: FocusManager

) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Running in the item scope is what lets animateItem resolve, since it is a LazyItemScope
        // modifier.
        with(scope) {
            // The field reads and writes the view model property directly, so typed text appears
            // only once the setter stores it. The Done key clears focus, which ends editing.
            EditableProfileData(
                modifier = Modifier
                    .padding(
                        end = 16.dp
                    )
                    .animateItem(),
                value = viewModel.editableTournamenDescription,
                onValueChange = { viewModel.editableTournamenDescription = it },
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
                label = viewTheme.aboutFieldLabelText,
                labelColor = LocalContentColor.current,
                placeholder = viewTheme.aboutFieldPlaceholderText,
                placeholderColor = LocalContentColor.current,
                focusRequester = tournamentAbout,
                focusProperties = { next = handleInput },
                onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                },
                onDone = { focusManager.clearFocus() }
            )
            // Top and bottom padding both take verticalPaddingDivider, so the gap is the same on
            // each side; the theme's showDivider flag decides whether it is drawn.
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
