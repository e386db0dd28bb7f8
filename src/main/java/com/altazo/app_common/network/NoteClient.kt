package com.altazo.app_common.network

import android.app.Application
import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.INoteClient
import com.altazo.common.api.IAltazoClient
import com.altazo.sdk.Altazo
import javax.inject.Inject

/**
 * No body of its own; every call comes from interface defaults backed by altazo.
 */
class NoteClient @Inject constructor(
    val application: Application,
    override val altazo: Altazo,
) : INoteClient, IAltazoClient, IAlbumClient
