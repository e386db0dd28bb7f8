package com.altazo.skylab_views.di.clients

import android.app.Application
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAltazoClient
import com.altazo.sdk.Altazo
import javax.inject.Inject

/**
 * Has no body of its own; it only supplies the application and the injected Altazo instance to
 * IAlbumClient and IAltazoClient.
 */
@Suppress("unused")
class AlbumClient @Inject constructor(
    val application: Application,
    override val altazo: Altazo
) : IAlbumClient, IAltazoClient
