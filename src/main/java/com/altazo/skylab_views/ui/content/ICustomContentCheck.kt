/*
 * Declares what view models keeping curated album ids must provide: for tournaments, training,
 * challenges and channels, one nullable id and a list each, plus a suspend function taking a
 * repository, an optional album client and an optional user id.
 */
package com.altazo.skylab_views.ui.content

import com.altazo.skylab_views.di.clients.AlbumClient
import com.altazo.views.ui.view_model.interfaces.IViewModelCustomContentCheck
import com.altazo.white_label.repository.WhiteLabelRepository

interface  ICustomContentCheck : IViewModelCustomContentCheck {

    var curatedTournamentAlbumId: Long?
    var curatedTournamentAlbumIds: List<Long>

    var curatedTrainingAlbumId: Long?
    var curatedTrainingAlbumIds: List<Long>

    var curatedChallengeAlbumId: Long?
    var curatedChallengeAlbumIds: List<Long>

    var curatedChannelAlbumId: Long?
    var curatedChannelAlbumIds: List<Long>


    suspend fun getAdditionalInformation(
        whiteLabelRepository: WhiteLabelRepository,
        albumClient: AlbumClient?,
        loggedInUserId : Long?
    )


}
