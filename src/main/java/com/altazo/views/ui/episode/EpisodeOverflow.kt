package com.altazo.views.ui.episode

import android.content.Context
import androidx.compose.runtime.Composable
import com.altazo.common.compose.Utility

/**
 * Entries of an episode's overflow (basic options) dialog: add it to one of the user's watchlists,
 * or create a new watchlist. Each entry closes the dialog after its action.
 */
@Composable
fun episodeOverflow(
    context: Context,
    addToWatchlistText: String,
    onAddToWatchlistClick: () -> Unit,
    createNewWatchlistText: String,
    onCreateNewWatchlistClick: () -> Unit,
) {
    Utility.SimpleBasicOptionsButton(context = context, title = addToWatchlistText, onClick = onAddToWatchlistClick)
    Utility.SimpleBasicOptionsButton(context = context, title = createNewWatchlistText, onClick = onCreateNewWatchlistClick)
}

/**
 * As above, with a favourite / unfavourite entry first.
 */
@Composable
fun episodeOverflow(
    context: Context,
    addToFavoritesText: String,
    addToFavoritesOnClick: () -> Unit,
    addToWatchlistText: String,
    addToWatchlistOnClick: () -> Unit,
    createNewWatchlistText: String,
    createNewWatchlistOnClick: () -> Unit,
) {
    Utility.SimpleBasicOptionsButton(context = context, title = addToFavoritesText, onClick = addToFavoritesOnClick)
    episodeOverflow(
        context = context,
        addToWatchlistText = addToWatchlistText,
        onAddToWatchlistClick = addToWatchlistOnClick,
        createNewWatchlistText = createNewWatchlistText,
        onCreateNewWatchlistClick = createNewWatchlistOnClick,
    )
}
