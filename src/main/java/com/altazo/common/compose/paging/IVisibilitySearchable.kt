/*
 * Declares a single non-null visibility value that implementers must provide.
 */
package com.altazo.common.compose.paging

import com.altazo.sdk.enums.Visibility

interface IVisibilitySearchable {
    val visibility: Visibility
}
