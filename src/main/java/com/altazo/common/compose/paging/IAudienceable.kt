/*
 * Contract for search parameters that carry a list of audience identifiers.
 */
package com.altazo.common.compose.paging

interface IAudienceable{
    val audienceIds:List<Long>
}
