/*
 * Hilt-injected view model for event search that adds no logic of its own, so its behaviour comes
 * from BaseEventSearchViewModel. The user provider, offer repository, database helper and
 * application are forwarded to the base constructor. The six repositories are instead kept as
 * override properties, so the supertype reads them through these overrides rather than receiving
 * them as constructor arguments.
 */
package com.altazo.views.ui.events.search

import android.app.Application

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.ranking.RankingRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Every repository property is nullable, so any supertype code reading them must cope with null
 * when a binding supplies none.
 */
@HiltViewModel
class EventSearchViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    offerRepository: OfferRepository,
    override val adRepository: AdRepository?,
    override val rankingRepository: RankingRepository?,
    override val activityRepository: ActivityRepository?,
    override val applicationRepository: ApplicationRepository?,
    override val chatRepository: ChatRepository?,
    override val contentRepository: ContentRepository?,
    dbHelper: DatabaseHelper,
    application: Application
) : BaseEventSearchViewModel(loggedInUserProvider, offerRepository, dbHelper, application)
