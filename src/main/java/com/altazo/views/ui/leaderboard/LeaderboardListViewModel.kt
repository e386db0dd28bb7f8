/*
 * Concrete Hilt ViewModel for the leaderboard list that adds no behavior of its own.
 */
package com.altazo.views.ui.leaderboard

import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt injects each dependency, and the constructor passes all of them unchanged, by name, to the
 * base class.
 */
@HiltViewModel
class LeaderboardListViewModel @Inject constructor(
    adRepository: AdRepository?,
    applicationRepository: ApplicationRepository?,
    rankingRepository: RankingRepository?,
    loggedInUserProvider: ILoggedInUserProvider?,
    savedStateHandle: SavedStateHandle?,
) : BaseLeaderboardListViewModel(
    adRepository = adRepository,
    applicationRepository = applicationRepository,
    rankingRepository = rankingRepository,
    loggedInUserProvider = loggedInUserProvider,
    savedStateHandle = savedStateHandle,
)
