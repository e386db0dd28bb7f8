/*
 * Contract for search parameters that carry a single active-only flag.
 */
package com.altazo.common.compose.paging

interface IActiveOnlySearchable {
    val activeOnly: Boolean

}
