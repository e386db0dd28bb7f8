/*
 * Carries the owner id, incoming content ids, task type, and the content-type and filter lists for
 * a content selection request.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IContentSelectionParameters

class ContentSelectionParameters(
    override val contentOwnerId: Long,
    override val contentIds: List<Long>,
    override val selectionTaskType: String,
    override val selectionContentTypes: List<String>,
    override val selectionFilterTypes: List<String>,
) : IContentSelectionParameters
