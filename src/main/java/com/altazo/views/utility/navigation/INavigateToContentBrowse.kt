/*
 * Two callbacks: one browses content with parameters, and one opens a custom list from a Long and
 * a String.
 */
package com.altazo.views.utility.navigation

interface INavigateToContentBrowse {
    val toContentBrowse: (IContentBrowseParameters) -> Unit
    val toCustomList: (Long, String) -> Unit
}
