package com.altazo.views.ui.card

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider

/**
 * Shows the content's identification title in a full-width bar above the card body, coloured from
 * the theme.
 */
@Composable
fun <T> ContentIdentification(
    viewModel: ICardCellViewModel<T>,
    identificationTitle: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start
) where T : ISourceableContent, T : IHasTimestamp {
    // When the view model hides identification, nothing is emitted, so the card takes no space for
    // this area.
    if (viewModel.shouldShowContentIdentification) {
        Surface(
            modifier = modifier
                .fillMaxWidth(),
            // A transparent card background falls back to the theme's identification area color
            color = if (viewModel.cardBackgroundColor == Color.Transparent) LocalThemeTemplate.current.contentCardTemplate.contentCardContentIdentificationAreaColor else viewModel.cardBackgroundColor,
            contentColor = LocalThemeTemplate.current.contentCardTemplate.contentCardContentIdentificationContentColor,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp
        ) {
            // The title is held to one line and ellipsized so a long source name cannot grow the
            // identification bar's height.
            Text(
                text = identificationTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalThemeTemplate.current.contentCardTemplate.contentCardContentIdentificationTextStyle
            )
        }
    }
}

/**
 * Overflow ("more") button for a card header; tapping it opens a basic options dialog with the
 * social actions menu and a cancel entry.
 */
@Composable
fun <S, T> HeaderOverflowButton(
    modifier: Modifier,
    viewModel: ICardCellViewModel<S>,
    contentProvider: ISocialInteractionInfoProvider<T>
) where S : ISourceableContent, S : IHasTimestamp,
T : ILikeable, T : IFavoritable, T : IShareable, T : ICommentable {
    // Context and every string are read here, during composition, because the dialog's action
    // lambda runs later outside composition, where LocalContext and stringResource cannot be
    // called.
    val context = LocalContext.current
    val cancelText = stringResource(id = R.string.cancel)
    // Only the favorite label is capitalized, using the current locale's casing rules; the other
    // labels are used as the resources give them.
    val favoriteText = stringResource(id = R.string.add_favorite).capitalize(Locale.current)
    val unfavoriteText = stringResource(id = R.string.unfavorite)
    val addToWatchlistText = stringResource(id = R.string.add_to_watchlist)
    val createNewWatchlistText = stringResource(id = R.string.create_new_watchlist)
    // This lambda is built but not passed to the button or the menu; the menu receives
    // contentProvider and handles favoriting through it.
    val onFavorite = {
        contentProvider.performFavorite(context, contentProvider.content)
    }
    // The button shows only the leading overflow icon; the empty text leaves no label beside it,
    // and isSelected stays false so it never renders a selected state.
    GenericPillButtonWithText(
        modifier = modifier,
        text = String(),
        action = {
            Utility.showBasicOptionsDialog(
                context = context,
                cancel = cancelText,
                action = { HeaderOverflowButtonMenu(viewModel, context, contentProvider, unfavoriteText, favoriteText, addToWatchlistText, createNewWatchlistText) }
            )
        },
        strokeColor = LocalThemeTemplate.current.contentCardTemplate.contentCardOverflowButtonBorderColor,
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
        shape = LocalThemeTemplate.current.contentCardTemplate.contentCardOverflowButtonShape,
        containerColor = LocalThemeTemplate.current.contentCardTemplate.contentCardOverflowButtonColor,
        leadingIconPainter = rememberVectorPainter(Icons.Filled.MoreHoriz),
        contentColor = LocalThemeTemplate.current.contentCardTemplate.contentCardOverflowButtonContentColor,
        isSelected = false
    )
}
