/*
 * Exposes a callback that opens content detail from its parameters object.
 */
package com.altazo.views.utility.navigation

interface INavigateToContentDetail {
    val toContentDetail: (IContentDetailParameters) -> Unit
}
