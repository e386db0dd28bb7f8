/*
 * Two snake_case parameters: a content id and the index of the page to land on.
 */
package com.altazo.views.utility.navigation

interface IMembersListParameters {
    val content_id: Long
    val landing_page_index: Int
}
