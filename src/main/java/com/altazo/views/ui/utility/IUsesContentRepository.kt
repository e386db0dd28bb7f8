/*
 * Adds a nullable ContentRepository to the inherited activity and ad repositories.
 */
package com.altazo.views.ui.utility

import com.altazo.app_common.repository.content.ContentRepository

interface IUsesContentRepository : IUsesActivityRepository, IUsesAdRepository {
    val contentRepository: ContentRepository?
}
