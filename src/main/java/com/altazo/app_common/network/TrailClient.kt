package com.altazo.app_common.network

import android.app.Application
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.ITrailClient
import com.altazo.sdk.Altazo
import javax.inject.Inject

/**
 * A trail is an album with its own audience; album calls come from IAlbumClient and the trail
 * audience and member calls from ITrailClient.
 */
class TrailClient @Inject constructor(
    private val application: Application,
    override val altazo: Altazo
) : IAltazoClient, IAlbumClient, ITrailClient
