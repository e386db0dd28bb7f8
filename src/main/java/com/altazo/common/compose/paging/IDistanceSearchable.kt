/*
 * Contract for search parameters that carry a search range as a Double.
 */
package com.altazo.common.compose.paging

interface IDistanceSearchable  {
    val searchRange: Double
}
