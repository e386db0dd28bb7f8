/*
 * Action list view model that takes all of its behaviour from BaseActionsListViewModel, passing
 * the injected repositories, user provider, application and saved state straight to it. The only
 * thing it adds is a refresh when it is built.
 */
package com.altazo.skylab_views.ui.action

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.white_label.repository.SkylabActivityRepository
import com.altazo.white_label.repository.WhiteLabelRepository
import javax.inject.Inject

class ActionListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    whiteLabelRepository: WhiteLabelRepository,
    activityRepository: SkylabActivityRepository,
    rankingRepository: RankingRepository,
    application: Application,
    savedStateHandle: SavedStateHandle
) :
    BaseActionsListViewModel(
        loggedInUserProvider,
        whiteLabelRepository,
        activityRepository,
        rankingRepository,
        application,
        savedStateHandle)
{

    override fun refresh() {
        super.refresh()
    }
    /**
     * Kotlin runs the base class's initialisation first, so refresh here starts loading on a fully
     * built base as soon as the view model exists.
     */
    init {
      refresh()
    }
}
