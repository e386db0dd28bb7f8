/*
 * Wraps a pack response as sourceable content whose id is read live from the response's packId.
 */
package com.altazo.common.compose.datamodel.pack

import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.responses.PackResponse

data class PackWrapper(
    val packResponse: PackResponse = PackResponse()
) : ISourceableContent {
    override val id: Long
        get() = packResponse.packId
}
