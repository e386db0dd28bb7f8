/*
 * Parameters for selecting an owner's content, narrowed by content types, a task type and filter
 * types.
 */
package com.altazo.views.utility.navigation

interface IContentSelectionParameters {
    val contentOwnerId: Long
    val contentIds: List<Long>
    val selectionContentTypes: List<String>
    val selectionTaskType: String
    val selectionFilterTypes: List<String>
}
