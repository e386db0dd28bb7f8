/*
 * Builds a tournament card's overflow menu as a full-width, top-aligned column holding one option
 * button per button item that has overflow text. The list order sets the menu order, and each tap
 * goes to handleButtonClick with the card view model.
 */
package com.altazo.views.ui.card

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.appconfig.ButtonItem
import com.altazo.app_common.datamodel.appconfig.ButtonType
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.views.ui.card.interfaces.ICardCellViewModel

/**
 * The content parameter only decides whether a Join item is visible, while clicks use the view
 * model's own content.
 */
@Composable
fun TournamentCardCellOverflowButtonColumn(
    buttons: List<ButtonItem>,
    content: ISourceableContent,
    context: Context,
    cardCellViewModel: ICardCellViewModel<*>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Items whose overflowText is null are skipped. When content is not IJoinable, joinContent
        // is null, both checks fail, and a Join item still shows.
        buttons.forEach { button ->
            button.overflowText?.let { overflowText ->
                val joinContent = content as? IJoinable

                // The join button is hidden for the owner and for users who already joined
                if (!((button.typeEnum == ButtonType.Join) &&
                            ((joinContent?.isJoinableOwner == true || (joinContent?.joinState == JoinState.Joined))))
                ) {
                    Utility.SimpleBasicOptionsButton(
                        modifier = Modifier
                            .padding(vertical = 10.dp),
                        context,
                        text = overflowText
                    ) {
                        // The button's typeEnum tells handleButtonClick which action to run.
                        handleButtonClick(context, cardCellViewModel, cardCellViewModel.content, button.typeEnum)
                    }
                }
            }
        }
    }
}
