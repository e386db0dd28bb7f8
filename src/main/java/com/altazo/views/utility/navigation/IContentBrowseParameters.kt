/*
 * Parameters for browsing content, where only backEnabled is mutable, so implementers must allow
 * reassignment.
 */
package com.altazo.views.utility.navigation

interface IContentBrowseParameters {
    val contentKey: String?
    val contentType: String
    var backEnabled: Boolean
    val userId: Long
    val seeAllKey: String?
}
