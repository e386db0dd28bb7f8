package com.altazo.views.ui.retailer

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.views.R

/**
 * Wrapper that consolidates all of the logic for a share operation.
 *
 * @param content The content object that the user shared.
 * @param model the view model.
 * @param context Context used to start the share intent.
 */
internal suspend fun performShareBlock(
    content: RetailerLocation,
    model: BaseRetailerLocationDetailViewModel,
    context: Context,
) {
    // A null or empty result counts as a failed share.
    val result = content.performShare(model.retailerProvider.retailerRepository)

    // Unlike the other blocks, this one neither resets isRefreshing nor takes a completion
    // callback.
    if (result.isNullOrEmpty()) {
        model.showAlertDialog(
            model.application.getString(R.string.unexpected_error_occurred),
            model.application.getString(
                R.string.failed_to_share_thing_format,
                content.title
            ),
            model.application.getString(R.string.ok)
        )
    } else {
        val dialogIntent = CreateShareIntent(result)
        // The share sheet opens before analytics and activity are recorded, so a throw at this
        // point skips both.
        context.startActivity(dialogIntent)

        content.generateSharedAnalytics(model.section)
        // Throws if activityRepository is null, after the share sheet has already started.
        model.activityRepository!!.createActivity(ActivityType.Shared, Content(content))
    }
}
