/*
 * Contract for search parameters that can carry an Android Location, which may be null.
 */
package com.altazo.common.compose.paging

import android.location.Location

interface ILocationable {
    val location: Location?
}
