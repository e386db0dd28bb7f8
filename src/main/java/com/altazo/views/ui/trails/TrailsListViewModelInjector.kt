package com.altazo.views.ui.trails

import android.app.Application
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider

/**
 * Builds a trails list view model outside Hilt (for previews): the preview user stands in for the
 * signed-in one and no repositories are given, so nothing is fetched.
 */
class TrailsListViewModelInjector {
    operator fun invoke(application: Application): TrailsListViewModel =
        TrailsListViewModel(
            application = application,
            loggedInUserProvider = PreviewLoggedInUserProvider()
        )
}
