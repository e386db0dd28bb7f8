/*
 * Shows an editable minimum-submissions field followed by a divider, both only while the theme
 * enables split submission counts. The field's text lives in the view model and is read and
 * written directly. Focus is wired through requesters supplied by the caller.
 */
package com.altazo.skylab_views.ui.tournaments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
 * Must be called from inside a lazy list item, because the field's modifier needs `item` for
 * `animateItem`. The caller owns both focus requesters.
 */
@Composable
internal fun TournamentManagementItemContent(
    item: LazyItemScope,
    viewTheme: TournamentManagementTemplate,
    viewModel: ITournamentManagementViewModel,
    tournamentAbout: FocusRequester,
    handleInput: FocusRequester,
    focusManager: FocusManager
) {
    // When `showSplitSubmissionCounts` is false, the field and divider are hidden together, with a
    // default enter and exit animation when it toggles.
    AnimatedVisibility(
        visible = viewTheme.showSplitSubmissionCounts,
    ) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The value is read from the view model on each recomposition, and every edit is
            // written back unfiltered. The number keyboard only hints at the input type.
            EditableProfileData(
                modifier = with(item) {
                    // `with(item)` is needed because `animateItem` exists only in `LazyItemScope`.
                    // The null fade specs leave placement animation without fading.
                    Modifier.padding(end = 16.dp).animateItem(
                        fadeInSpec = null,
                        fadeOutSpec = null
                    )
                },
                value = viewModel.editableTournamentMinimumSubmissions,
                onValueChange = {
                    viewModel.editableTournamentMinimumSubmissions = it
                },
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
                label = viewTheme.minimumFieldLabelText,
                labelColor = LocalContentColor.current,
                placeholder = viewTheme.minimumFieldPlaceholderText,
                placeholderColor = LocalContentColor.current,
                focusRequester = tournamentAbout,
                // Focus moves on to the handle field after this one.
                focusProperties = {
                    next = handleInput
                },
                onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                },
                onDone = {
                    focusManager.clearFocus()
                }
            )
            // The same vertical padding is used above and below. `showDivider` can hide the
            // divider even while the field is shown.
            SectionsDivider(
                visible = viewTheme.showDivider,
                topPadding = viewTheme.verticalPaddingDivider,
                bottomPadding = viewTheme.verticalPaddingDivider,
                color = viewTheme.colorDivider,
                thickness = viewTheme.thicknessDivider
            )
        }
    }
}
