package com.altazo.app_common.network

import android.app.Application
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.IAssetClient
import com.altazo.common.api.ITournamentClient
import com.altazo.sdk.Altazo
import javax.inject.Inject

/**
 * Tournament, poll and vote calls come from ITournamentClient; the seed album and image uploads
 * from IAlbumClient and IAssetClient.
 */
class TournamentClient @Inject constructor(
    private val application: Application,
    override val altazo: Altazo
) : IAltazoClient, ITournamentClient, IAlbumClient, IAssetClient
