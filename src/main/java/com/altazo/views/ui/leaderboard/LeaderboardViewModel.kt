/*
 * Hilt-injected leaderboard view model that adds no behavior of its own. It passes each dependency
 * by name to BaseLeaderboardViewModel, so all leaderboard state and logic come from that base
 * class.
 */
package com.altazo.views.ui.leaderboard

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.ranking.RankingRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * SavedStateHandle and Application are supplied by Hilt's view-model factory, and the repositories
 * come from the app's injection graph.
 */
@HiltViewModel
class LeaderboardViewModel @Inject constructor(
    adRepository: AdRepository,
    applicationRepository: ApplicationRepository,
    rankingRepository: RankingRepository,
    loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseLeaderboardViewModel(
    adRepository = adRepository,
    applicationRepository = applicationRepository,
    rankingRepository = rankingRepository,
    loggedInUserProvider = loggedInUserProvider,
    savedStateHandle = savedStateHandle,
    application = application
)
