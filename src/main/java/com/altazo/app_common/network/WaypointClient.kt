package com.altazo.app_common.network

import android.app.Application
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAltazoClient
import com.altazo.sdk.Altazo
import javax.inject.Inject

/**
 * A waypoint is an album; every call comes from IAlbumClient, driven through the one Altazo
 * instance.
 */
class WaypointClient @Inject constructor(
    private val application: Application,
    override val altazo: Altazo
) : IAltazoClient, IAlbumClient
