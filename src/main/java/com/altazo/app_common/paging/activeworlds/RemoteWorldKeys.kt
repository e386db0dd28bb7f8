package com.altazo.app_common.paging.activeworlds

/**
 * One row per world; a null prevKey or nextKey marks the first or last page.
 */
class RemoteWorldKeys(val worldId: Long, val prevKey: Int?, val nextKey: Int?)
