/*
 * Toggles an offer's favorite state for a content item while an indeterminate progress indicator
 * is shown, then reports the outcome: a failure opens an alert naming the content title, and a
 * success records favorited or unfavorited analytics for the view model's section. The progress
 * indicator is hidden before completionBlock runs.
 */
package com.altazo.views.ui.offer

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.Utility
import com.altazo.views.R

internal suspend fun BaseOfferDetailViewModel.performFavoriteToggle(
    context: Context,
    content: Content,
    completionBlock: suspend () -> Unit
) {
    Utility.showIndeterminateProgress(context, null)
    // The current isFavorite value picks the direction, so a favorited offer is unfavorited and an
    // unfavorited one is favorited.
    if (!content.offer.isFavorite) {
        val favSuccess = content.offer.performFavorite(contentRepository!!)
        if (!favSuccess) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(R.string.failed_to_favorite_thing_format, content.title)
            )
        }
        else {
            content.generateFavoritedAnalytics(section)
        }
    } else {
        val unFavSuccess = content.offer.performUnFavorite(contentRepository!!)
        if (!unFavSuccess) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(R.string.failed_to_unfavorite_thing_format, content.title)
            )
        }
        else {
            content.generateUnfavoritedAnalytics(section)
        }
    }
    Utility.hideIndeterminateProgress(context)
    completionBlock.invoke()
}
