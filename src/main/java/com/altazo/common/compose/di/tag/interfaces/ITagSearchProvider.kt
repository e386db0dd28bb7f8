/*
 * Runs an identity tag search in either suspending or plain form, delivering the TagResponse
 * through a callback that defaults to a no-op.
 */
package com.altazo.common.compose.di.tag.interfaces

import com.altazo.common.compose.datamodel.tag.TagResponse

interface ITagSearchProvider {
    suspend fun performIdentityTagSearchSuspend(callback: (TagResponse) -> Unit = {})
    fun performIdentityTagSearch(callback: (TagResponse) -> Unit = {})
}
