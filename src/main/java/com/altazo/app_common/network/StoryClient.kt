package com.altazo.app_common.network

import com.altazo.common.api.IAlbumClient
import com.altazo.common.api.IGriplyClient
import com.altazo.common.api.INoteClient
import com.altazo.common.api.IOrsonClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.ITaskClient
import com.altazo.sdk.Altazo

/**
 * Has no body of its own; every behaviour comes from the listed interfaces, all driven through the
 * one Altazo instance.
 */
class StoryClient(override val altazo: Altazo): IAltazoClient, IAlbumClient, INoteClient, IOrsonClient, IGriplyClient, ITaskClient
