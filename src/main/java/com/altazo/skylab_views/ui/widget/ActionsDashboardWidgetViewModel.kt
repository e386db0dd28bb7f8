/*
 * Concrete actions-dashboard view model that takes the logged-in user provider, repositories and
 * Application by injection and passes each one to BaseActionsDashboardWidgetViewModel, which holds
 * the shared logic. It adds one step: a refresh as soon as it is built.
 */
package com.altazo.skylab_views.ui.widget

import android.app.Application

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.white_label.repository.ActionTasksRepository
import com.altazo.white_label.repository.SkylabActivityRepository
import com.altazo.white_label.repository.WhiteLabelRepository

import javax.inject.Inject

class ActionsDashboardWidgetViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val whiteLabelRepository: WhiteLabelRepository,
    override val activityRepository: SkylabActivityRepository,
    override val actionTasksRepository: ActionTasksRepository,
    override val application: Application,
): BaseActionsDashboardWidgetViewModel(
    loggedInUserProvider = loggedInUserProvider,
    whiteLabelRepository = whiteLabelRepository,
    activityRepository = activityRepository,
    actionTasksRepository = actionTasksRepository,
    application = application
    ) {
        /**
         * Runs after the constructor properties are assigned, so refresh() already sees the
         * injected repositories and application.
         */
        init {
            refresh()
    }

}
