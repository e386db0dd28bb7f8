/*
 * Renders the delete action for one tournament row in a lazy list, shown only while the view
 * model's management mode is EDIT. The class holds the view model and an Android Context. Invoking
 * it with the item's LazyItemScope emits the animated text, and clicking that text passes the
 * context and the view model's current tournament to deleteTournament. The label, colour and style
 * all come from the tournament management section of the theme template.
 */
package com.altazo.skylab_views.ui.tournaments

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.interfaces.ITournament
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class DeleteTournamentItemContent(
    private val model: ITournamentManagementViewModel,
    private val context: Context,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The action enters and leaves with AnimatedVisibility's default transition whenever this
        // comparison changes between compositions.
        AnimatedVisibility(model.managementMode == ContentManagementMode.EDIT) {
            Spacer(Modifier.height(15.dp))
            // The LazyItemScope receiver is needed only for animateItem below, which is defined on
            // that scope.
            with(scope) {
                // The first padding lies outside the touch target, while the 10dp padding after
                // clickable enlarges the clickable area around the text.
                Text(LocalThemeTemplate.current.tournamentManagementTemplate().deleteText,
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                            vertical = 10.dp
                        )
                        .clickable {
                            // model.tournament is cast to ITournament at click time, so the
                            // tournament that gets deleted is the one the model holds at that
                            // moment.
                            model.deleteTournament(
                                context = context,
                                tournament = model.tournament as ITournament
                            )
                        }
                        .padding(10.dp)
                        // Only the placement change is animated, no fade in or out
                        .animateItem(fadeInSpec = null, fadeOutSpec = null),
                    color = LocalThemeTemplate.current
                        .tournamentManagementTemplate()
                        .deleteTextColor,
                    style = LocalThemeTemplate.current
                        .tournamentManagementTemplate()
                        .deleteTextStyle)
            }
        }
    }
}
