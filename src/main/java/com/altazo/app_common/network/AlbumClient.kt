package com.altazo.app_common.network

import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.IUserPermissionClient
import com.altazo.sdk.Altazo
import javax.inject.Inject

/**
 * Album calls for AlbumRepository: album create/read/update/delete and connections come from
 * IAlbumClient, the album's member and admin permissions from IUserPermissionClient.
 */
class AlbumClient @Inject constructor(override val altazo: Altazo) :
    IAltazoClient, IAlbumClient, IUserPermissionClient
