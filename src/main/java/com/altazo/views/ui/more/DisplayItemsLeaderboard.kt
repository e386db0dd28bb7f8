package com.altazo.views.ui.more

/**
 * Opens the leaderboard list for the logged-in user, read when clicked.
 */
private class DisplayItemsLeaderboard(private val viewModel: MoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toLeaderboardList.invoke(viewModel.loggedInUserId)
    }
}

/** The More grid's leaderboard item runs this on a tap. */
internal fun leaderboardClick(viewModel: MoreViewModel) = DisplayItemsLeaderboard(viewModel)()
