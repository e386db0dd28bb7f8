/*
 * Contract for search parameters that expose an optional row name and view type.
 */
package com.altazo.common.compose.paging

interface IKeyable {
    val rowName:String?
    val viewType:String?

}
