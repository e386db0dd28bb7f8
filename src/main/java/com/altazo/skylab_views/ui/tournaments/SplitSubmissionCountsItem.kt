/*
 * Shows the tournament's maximum-submissions field and a divider only while the template's
 * showSplitSubmissionCounts flag is true, animating them in and out with AnimatedVisibility. The
 * field reads and writes editableTournamentMaximumSubmissions on the view model. It takes focus
 * through the tournamentAbout requester and hands Next focus to handleInput. The caller owns both
 * FocusRequesters and the FocusManager, which lets this item join a focus chain that spans other
 * list items.
 */
package com.altazo.skylab_views.ui.tournaments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.tournament.TournamentManagementTemplate
import com.altazo.views.ui.profile.edit.EditableProfileData

@Composable
fun LazyItemScope.SplitSubmissionCountsItem(
    viewTheme: TournamentManagementTemplate,
    viewModel: ITournamentManagementViewModel,
    tournamentAbout: FocusRequester,
    handleInput: FocusRequester,
    focusManager: FocusManager
){
    AnimatedVisibility(visible = viewTheme.showSplitSubmissionCounts) {
        Column {
            // Only the field gets this modifier. The divider has neither the 16dp end padding nor
            // animateItem.
            val itemModifier = Modifier
                .padding(end = 16.dp)
                .animateItem()
            // Remembered per handleInput, so recompositions reuse the same lambda. It redirects
            // this field's next focus target to handleInput, so onNext's moveFocus(Next) lands
            // there rather than on the default neighbour.
            val nextFocus: (FocusProperties) -> Unit = remember(handleInput) {
                { focusProperties ->
                    focusProperties.next = handleInput
                }
            }
            // onValueChange writes each new value straight back to the view-model property that
            // supplies value, keeping the two in sync. The Done action clears focus instead of
            // moving on.
            EditableProfileData(
                modifier = itemModifier,
                value = viewModel.editableTournamentMaximumSubmissions,
                onValueChange = {
                    viewModel.editableTournamentMaximumSubmissions = it
                },
                readOnly = true,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
                label = viewTheme.maximumFieldLabelText,
                labelColor = LocalContentColor.current,
                placeholder = viewTheme.maximumFieldLabelPlaceholderText,
                placeholderColor = LocalContentColor.current,
                focusRequester = tournamentAbout,
                focusProperties = nextFocus,
                onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                },
                onDone = {
                    focusManager.clearFocus()
                },
            )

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
