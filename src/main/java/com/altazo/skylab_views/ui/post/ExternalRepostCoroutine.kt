/*
 * Reposts an activity outside the app by asking it for a share URL through the view model's
 * activity repository, then either reporting failure in an alert or opening a share intent. On
 * success it also bumps the logged-in user's custom count for the repost activity when a Skylab
 * activity repository exists. It then records the repost in analytics three ways.
 */
package com.altazo.skylab_views.ui.post

import android.content.Context

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.SubSection
import com.altazo.common.help.AnalyticHelp
import com.altazo.views.R

internal class ExternalRepostCoroutine(
    private val activity: Activity,
    private val viewModel: CreatePostViewModel,
    private val context: Context,
) {

    suspend operator fun invoke() {

        //Share the current activity to get its share url
        val url = activity.performShare(viewModel.activityRepository!! as IWorksOnShareable)

        // Null and empty URLs are both treated as a failed share, and the message names the
        // activity title.
        if (url.isNullOrEmpty()) {
            Utility.showBasicAlertDialog(
                context,
                context.getString(R.string.unexpected_error_occurred),
                context.getString(R.string.failed_to_share_thing_format, activity.title)
            )
        } else {
            //Display intent
            context.startActivity(CreateShareIntent(url))

            //Add to users activities
            viewModel.skylabActivityRepository?.let {
                // When the repository is null the count update is skipped entirely; the share
                // intent has already been started.
                val userId = viewModel.loggedInUserProvider.loggedInUser.id
                //Add activity to user
                it.updateCustomCount(
                    userId = userId,
                    activityId = viewModel.repostActivityId
                )
            }

            //Add analytics for repost
            AppCommonApplication.addAnalytic(
                Analytic(
                    category = Category.Usage,
                    section = Section.valueOf(viewModel.section!!),
                    subSection = SubSection.Textpost,
                    action = Action.Reposted
                )
            )
            // The analytic above takes its section from viewModel.section by enum name, so a null
            // or unmatched name throws before this one is recorded; this second entry is always
            // tagged Post.
            AppCommonApplication.addAnalytic(
                Analytic(
                    category = Category.Usage,
                    section = Section.Post,
                    action = Action.Reposted
                )
            )
            // Unlike the two above, this goes straight to the analytics repository with the
            // activity owner's account id, the last known location (null coordinates when none is
            // stored) and a ranking update flag.
            AppCommonApplication.instance.anaylticRepository.sendAnalytic(
                AnalyticHelp.Builder()
                    .tag(Analytic.createAnalyticsTag(
                        category = Category.Usage,
                        section = Section.UserPost,
                        action = Action.Reposted
                    ))
                    .accountId(activity.getOwnerId())
                    .latitude(AppCommonApplication.lastLocation?.latitude)
                    .longitude(AppCommonApplication.lastLocation?.longitude)
                    .updateRanking(true)
                    .build()
            )
        }
    }
}
