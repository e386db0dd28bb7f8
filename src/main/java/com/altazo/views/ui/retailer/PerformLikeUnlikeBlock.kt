package com.altazo.views.ui.retailer

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.paging.custom_list.CustomListContentType
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.custom_list.UniversalObjectModel
import com.altazo.views.R

/**
 * Wrapper that consolidates all of the logic for a like or unlike operation. The content is added to
 * or removed from the user's personal custom list, and on success liked or unliked as well.
 *
 * @param content The content object that the user toggled the like or unlike state.
 * @param model the view model.
 */
internal suspend fun performLikeUnlikeBlock(
    content: RetailerLocation,
    model: BaseRetailerLocationDetailViewModel,
    completionBlock: suspend () -> Unit
) {
    // The content is added to or removed from the personal custom list first; the like or unlike
    // call runs only after that list change succeeds.
    if (content.isLiked) {
        val unfavoriteResult = model.personalCustomListRepository.removeFromPersonalCustomList(
            model.loggedInUserProvider.getLoggedInUser(),
            listOf(
                UniversalObjectModel(
                    content.title,
                    content.description,
                    content.retailer.picture1,
                    CustomListContentType.RETAILER_LOCATION.value,
                    content.id,
                    0
                )
            )
        )

        // When the list removal fails, the like state is left as is and no analytics are sent.
        if (!unfavoriteResult) {
            model.showAlertDialog(
                model.application.getString(R.string.unexpected_error_occurred),
                model.application.getString(
                    R.string.failed_to_unfavorite_thing_format,
                    content.title,
                ),
                model.application.getString(R.string.ok),
            )
        } else {
            // Its result is ignored; the list removal already counts as success here.
            content.performUnLike(model.retailerProvider.retailerRepository)

            // Generate analytics for un-liking/unfavoriting this content
            content.generateUnfavoritedAnalytics(model.section)

            // Both the per-section analytics and this deprecated usage event are sent, so dropping
            // either changes what is reported.
            @Suppress("DEPRECATION")
            AltazoManager.sendAnalytics("Usage", "Places", "Unfavorite")

        }
    } else {
        val favoriteResult = model.personalCustomListRepository.addToPersonalCustomList(
            model.loggedInUserProvider.getLoggedInUser(),
            listOf(
                UniversalObjectModel(
                    content.title,
                    content.description,
                    content.retailer.picture1,
                    CustomListContentType.RETAILER_LOCATION.value,
                    content.id,
                    0
                )
            )
        )

        // When the list addition fails, content stays unliked and no activity is recorded.
        if (!favoriteResult) {
            model.showAlertDialog(
                model.application.getString(R.string.unexpected_error_occurred),
                model.application.getString(
                    R.string.failed_to_favorite_thing_format,
                    content.title,
                ),
                model.application.getString(R.string.ok)
            )
        } else {
            content.performLike(model.retailerProvider.retailerRepository)

            // Generate analytics for liking/favoriting this content
            content.generateFavoritedAnalytics(model.section)

            @Suppress("DEPRECATION")
            AltazoManager.sendAnalytics("Usage", "Places", "Favorite")
            // Throws if activityRepository is null, which skips the isRefreshing reset and
            // completionBlock.
            model.activityRepository!!.createActivity(ActivityType.Favorited, Content(content))
        }
    }

    // Runs on every path that does not throw, after success or failure.
    model.isRefreshing = false
    completionBlock()
}
