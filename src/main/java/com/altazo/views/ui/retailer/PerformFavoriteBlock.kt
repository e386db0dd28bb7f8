package com.altazo.views.ui.retailer

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.views.R

/**
 * Wrapper that consolidates all of the logic for a favorite operation. Favorites the content when it
 * is not yet a favorite, otherwise unfavorites it, then stops refreshing and runs [completionBlock].
 *
 * @param content The content object that the user toggled the favorite state.
 * @param model the view model.
 */
internal suspend fun performFavoriteBlock(
    content: RetailerLocation,
    model: BaseRetailerLocationDetailViewModel,
    completionBlock: suspend () -> Unit
) {
    // The current isFavorite state picks the direction, so a second tap on the same content
    // reverses the first.
    if (!content.isFavorite) {
        val favoriteResult = content.performFavorite(model.retailerProvider.retailerRepository)

        // On failure only an alert is shown; no analytics or activity are recorded.
        if (!favoriteResult) {
            model.showAlertDialog(
                model.application.getString(R.string.unexpected_error_occurred),
                model.application.getString(
                    R.string.failed_to_like_thing_format,
                    content.title,
                ),
                model.application.getString(R.string.ok)
            )
        } else {
            // Generate analytics for like
            content.generateLikedAnalytics(model.section)
            // Throws if activityRepository is null, and in that case isRefreshing is not reset and
            // completionBlock does not run.
            model.activityRepository!!.createActivity(ActivityType.Liked, Content(content))
        }
    } else {
        val unfavoriteResult = content.performUnFavorite(model.retailerProvider.retailerRepository)

        if (!unfavoriteResult) {
            model.showAlertDialog(
                model.application.getString(R.string.unexpected_error_occurred),
                model.application.getString(
                    R.string.failed_to_unlike_thing_format,
                    content.title
                ),
                model.application.getString(R.string.ok)
            )
        } else {
            // Unliking records analytics but creates no activity, unlike the like branch.
            content.generateUnlikedAnalytics(model.section)
        }
    }

    // Reached after success or failure alike, so refreshing always stops before the caller
    // continues.
    model.isRefreshing = false
    completionBlock()
}
