/*
 * Declares free-text inputs: an optional expression, an optional keyword and a non-null tag list.
 */
package com.altazo.common.compose.paging

interface ITextSearchable {
    val searchExpression: String?
    val searchKeyword: String?
    val tags: List<String>
}
