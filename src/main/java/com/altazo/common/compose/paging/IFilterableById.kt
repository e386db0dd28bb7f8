/*
 * Contract for search parameters that narrow results by lists of filter and category identifiers.
 */
package com.altazo.common.compose.paging

interface IFilterableById {
    val filterIds: List<Long>
    val categoryIds: List<Long>
}
